// Stand-in for CloudTech's AdSize (ads are not rebuilt).
package com.cloudtech.ads.enums;

public enum AdSize {
    AD_SIZE_320X50
}
