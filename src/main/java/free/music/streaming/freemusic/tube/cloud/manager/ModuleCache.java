/*
 * Singleton map from string-array resource ids to Plugin instances, shared by PluginLoader and
 * PluginPresenter. load creates a plugin by reflection the first time an id is used, and on every
 * call refills its parameters from that resource. get and remove let the callers look up or drop
 * entries.
 */
package free.music.streaming.freemusic.tube.cloud.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import free.music.streaming.freemusic.tube.cloud.ads.AdCache;
import free.music.streaming.freemusic.tube.cloud.plugin.Plugin;
import free.music.streaming.freemusic.tube.cloud.plugin.Registry;

/**
 * Registry has no members, so all behaviour is defined here.
 */
public class ModuleCache extends Registry<Plugin, Integer> {
    private Map<Integer, Plugin> plugins = new HashMap<>();

    public static ModuleCache getInstance() {
        return ModuleCache.ModuleCacheHolder.instance;
    }

    public Plugin load(Context context, Class<?> clazz, Integer resId) {
        // A cached plugin is returned for this id whatever class is requested, so an id keeps the
        // class it was first loaded with.
        Plugin plugin = get(resId);
        if (plugin == null) {

            try {
                // Needs an accessible no-argument constructor; if reflection fails the method
                // returns null without caching anything.
                plugin = (Plugin) clazz.newInstance();
                plugin.setTag("");
                plugins.put(resId, plugin);
            } catch (InstantiationException e) {
                e.printStackTrace();
                return plugin;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return plugin;
            }
        }

        // Parameters are reloaded from resources on every call, even for a cached plugin.
        if (context != null && clazz != null) {
            // the resource array's third entry is replaced by the id resolved from entries 0 and 2
            String[] params = context.getResources().getStringArray(resId);
            plugin.setParams(params);
            // The plugin keeps the same array reference, so the replaced entry is what it reads;
            // the array must have at least three entries or this line throws.
            String admobId = AdCache.getInstance().resolveAdmobId(params[0], params[2]);
            params[2] = admobId;
        }
        return plugin;
    }


    /**
     * Recreates the map if it is null, so a lookup never fails on a missing map.
     */
    public Plugin get(Integer key) {
        if (plugins == null) {
            plugins = new HashMap<>();
        }
        return plugins.get(key);
    }


    /**
     * Returns null when the id was never cached, so callers can tell whether anything was removed.
     */
    public Plugin remove(Integer key) {
        if (plugins == null) {
            return null;
        }
        return plugins.remove(key);
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the single instance is
     * created lazily.
     */
    private static class ModuleCacheHolder {
        private static ModuleCache instance = new ModuleCache();
    }
}
