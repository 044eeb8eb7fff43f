/*
 * Shows interstitial plugins cached in ModuleCache under a resource id, and tears them down. show
 * loads the plugin, attaches it and reports success, and showAutoHide adds a callback that drops
 * the plugin once it is hidden. dismiss stops a ready plugin but keeps it cached, while hide
 * removes it from the cache.
 */
package free.music.streaming.freemusic.tube.cloud.manager;

import android.content.Context;

import free.music.streaming.freemusic.tube.cloud.ads.TimeUtils;
import free.music.streaming.freemusic.tube.cloud.ads.adproviders.AdMobInterstitial;
import free.music.streaming.freemusic.tube.cloud.plugin.Plugin;

public class PluginLoader {
    public static PluginLoader getInstance() {
        return PluginLoader.LoaderHolder.instance;
    }

    /**
     * The callback's onHide calls hide(resId), so the cache entry is removed as soon as the plugin
     * reports it was hidden; the result of show is discarded.
     */
    public void showAutoHide(Context context, int resId, int mode) {
        show(context, resId, new Plugin.Callbacks() {
            @Override
            public void onHide() {
                super.onHide();
                hide(resId);
            }
        }, mode);
    }

    public boolean show(Context context, int resId, Plugin.Callbacks callbacks, int mode) {
        Plugin plugin = null;
        // Mode 0 yields no plugin, so show returns false; every other mode loads an
        // AdMobInterstitial.
        if (mode == 0) {
            plugin = null;
        } else if (mode == 1) {
            plugin = ModuleCache.getInstance().load(context, AdMobInterstitial.class, resId);
        } else {

            plugin = ModuleCache.getInstance().load(context, AdMobInterstitial.class, resId);
        }

        // Shown when the plugin reports itself available or its timestamp counts as expired;
        // otherwise nothing is attached and false is returned.
        if (plugin != null && (plugin.isAvailable() || TimeUtils.isExpired(plugin.getTimestamp()))) {
            plugin.setListener(callbacks);
            plugin.onAttach(context);
            return true;
        }
        return false;
    }

    public void dismiss(int module) {
        Plugin plugin = ModuleCache.getInstance().get(module);
        if (plugin != null) {
            // A plugin that is not ready is left untouched.
            if (plugin.isReady()) {
                plugin.onStop();
            }

        }
    }

    public boolean hide(int module) {
        // The entry is removed before the listener is cleared, so a second hide for the same id
        // finds nothing and returns false.
        Plugin plugin = ModuleCache.getInstance().remove(module);
        if (plugin != null) {
            plugin.setListener(null);
            plugin.onStart();
            return true;
        }
        return false;
    }

    private static class LoaderHolder {
        private static PluginLoader instance = new PluginLoader();
    }
}
