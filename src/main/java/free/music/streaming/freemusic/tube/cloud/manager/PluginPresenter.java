/*
 * Shows and hides banner plugins through the ModuleCache shared with PluginLoader, so both classes
 * use one set of resource ids. show picks a banner class by mode, loads or reuses the cached
 * plugin, and attaches it when it is available. hide drops the plugin from the cache, and get
 * looks one up without loading it.
 */
package free.music.streaming.freemusic.tube.cloud.manager;

import android.content.Context;

import free.music.streaming.freemusic.tube.cloud.ads.TimeUtils;
import free.music.streaming.freemusic.tube.cloud.ads.adproviders.AdMobBanner;
import free.music.streaming.freemusic.tube.cloud.ads.adproviders.CTBannerAd;
import free.music.streaming.freemusic.tube.cloud.plugin.Plugin;

public class PluginPresenter {

    public static PluginPresenter getInstance() {
        return PluginPresenter.PresenterHolder.instance;
    }

    public boolean show(Context context, int resId, Plugin.Callbacks callbacks, int mode) {
        Plugin plugin = null;
        // Mode 0 gives no plugin, mode 2 a CTBannerAd, and every other mode an AdMobBanner.
        // Because the cache is keyed only by id, a new mode for an already cached id still returns
        // the earlier class.
        if (mode == 0) {
            plugin = null;
        } else if (mode == 1) {
            plugin = ModuleCache.getInstance().load(context, AdMobBanner.class, resId);
        } else if (mode == 2) {
            plugin = ModuleCache.getInstance().load(context, CTBannerAd.class, resId);
        } else {

            plugin = ModuleCache.getInstance().load(context, AdMobBanner.class, resId);
        }

        // Same rule as PluginLoader.show: the plugin is attached when it is available or its
        // timestamp has expired.
        if (plugin != null && (plugin.isAvailable() || TimeUtils.isExpired(plugin.getTimestamp()))) {
            plugin.setListener(callbacks);
            plugin.onAttach(context);
            return true;
        }
        return false;
    }

    /**
     * Removes the entry, clears the listener and calls onStart; returns false when the id was not
     * cached.
     */
    public boolean hide(int module) {
        Plugin plugin = ModuleCache.getInstance().remove(module);
        if (plugin != null) {
            plugin.setListener(null);
            plugin.onStart();
            return true;
        }
        return false;
    }

    /**
     * Only looks up; returns null instead of creating a plugin.
     */
    public Plugin get(int resId) {
        return ModuleCache.getInstance().get(resId);
    }

    private static class PresenterHolder {
        private static PluginPresenter instance = new PluginPresenter();
    }
}
