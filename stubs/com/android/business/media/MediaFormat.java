// Stand-in for the private SDK's stream container formats.
package com.android.business.media;

public enum MediaFormat {
    MPEG_4
}
