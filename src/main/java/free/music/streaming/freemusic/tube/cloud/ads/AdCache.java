/*
 * Keeps one process-wide map from ad id to AdConfig, filled by updateAds and read by
 * resolveAdmobId. A non-empty list replaces the whole map, while a null or empty list leaves the
 * previous entries. Lookups return the caller's default when no usable AdMob id is stored.
 */
package free.music.streaming.freemusic.tube.cloud.ads;

import android.text.TextUtils;

import free.music.streaming.freemusic.tube.cloud.ads.adproviders.AdConfig;

import java.util.HashMap;
import java.util.List;

public class AdCache {

    private HashMap<String, AdConfig> entries = new HashMap<>();

    private static AdCache instance;

    private AdCache() {

    }

    /**
     * Creates the single instance lazily on the first call, checking again inside the lock so that
     * racing first calls build only one.
     */
    public static AdCache getInstance() {
        if (instance == null) {
            synchronized (AdCache.class) {
                if (instance == null) {
                    instance = new AdCache();
                }
            }
        }
        return instance;
    }

    public String resolveAdmobId(String adId, String defaultValue) {
        if (entries.containsKey(adId)) {
            AdConfig config = entries.get(adId);
            // The stored id is returned only when it is non-empty and the entry's own ad id equals
            // the key. For example, an entry with an empty admob id yields defaultValue.
            if (config != null && !TextUtils.isEmpty(config.getAdmobId()) && TextUtils.equals(adId, config.getAdId())) {
                return config.getAdmobId();
            }
        }
        return defaultValue;
    }

    public void updateAds(List<AdConfig> ads) {
        if (ads != null && ads.size() > 0) {
            // Clearing first makes ids that are missing from the new list disappear. Entries with
            // a null or empty ad id are skipped, and for duplicate ids the last one wins.
            entries.clear();
            for (AdConfig config : ads) {
                if (config != null && !TextUtils.isEmpty(config.getAdId())) {
                    entries.put(config.getAdId(), config);
                }
            }
        } else {
            return;
        }

    }

}
