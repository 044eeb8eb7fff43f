// Stand-in for the private SDK's cached channel marker: result code, ad-channel flag and player pass.
package com.android.business.cache.model;

import java.io.Serializable;

public class CacheEntry implements Serializable {
    private final String code;
    private final boolean channelChanged;
    private final boolean realPlayerPass;

    public CacheEntry(String code, boolean channelChanged, boolean realPlayerPass) {
        this.code = code;
        this.channelChanged = channelChanged;
        this.realPlayerPass = realPlayerPass;
    }

    public String getCode() {
        return code;
    }

    public boolean isChannelChanged() {
        return channelChanged;
    }

    public boolean getRealPlayerPass() {
        return realPlayerPass;
    }
}
