// Stand-in for the private SDK's cache keys.
package com.android.business.cache.model;

public class CacheKeys {
    public static final String fileCacheKey = "file_cache";
}
