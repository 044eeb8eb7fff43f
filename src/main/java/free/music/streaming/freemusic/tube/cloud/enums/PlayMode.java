/*
 * Play modes, each holding the string resource used as its label.
 */
package free.music.streaming.freemusic.tube.cloud.enums;

import free.music.streaming.freemusic.tube.cloud.R;

public enum PlayMode {

    // 循环
    LOOP (R.string.play_mode_loop),
    // 随机
    SHUFFLE (R.string.play_mode_shuffle),
    // 单曲循环
    SINGLE (R.string.play_mode_one);

    public int titleResId;

    PlayMode(int resId) {
        titleResId = resId;
    }

    public static PlayMode fromOrdinal(int ordinal) {
        PlayMode[] values = values();
        // Out-of-range ordinals fall back to LOOP: 1 gives SHUFFLE, while 3 or -1 give LOOP.
        return ordinal > values.length - 1 || ordinal < 0 ? LOOP : values[ordinal];
    }

}
