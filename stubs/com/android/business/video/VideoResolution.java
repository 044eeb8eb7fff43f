// Stand-in for the private SDK's stream resolutions.
package com.android.business.video;

public enum VideoResolution {
    RES_360P, RES_480P, RES_720P
}
