// Stand-in for the private SDK's stream quality choices shown to the user.
package com.android.business.video;

import java.util.Arrays;
import java.util.List;

import free.music.streaming.freemusic.tube.cloud.R;

public enum VideoResolution2 {
    SMOOTH(R.string.quality_smooth, "360P", VideoResolution.RES_360P),
    STANDARD(R.string.quality_standard, "480P", VideoResolution.RES_480P),
    HIGH(R.string.quality_high, "720P", VideoResolution.RES_720P);

    public final int title;
    public final String des;
    public final VideoResolution videoResolution;

    VideoResolution2(int title, String des, VideoResolution videoResolution) {
        this.title = title;
        this.des = des;
        this.videoResolution = videoResolution;
    }

    public static List<VideoResolution2> getQualities() {
        return Arrays.asList(values());
    }
}
