// Stand-in for CloudTech's AdsNativeVO (ads are not rebuilt): never delivered.
package com.cloudtech.ads.vo;

public class AdsNativeVO {
}
