/*
 * Holds rate values read by Gson for playback, search, splash, pause, screen lock, float, reward
 * and banner placements; most are floats, while several times-rate values stay strings for callers
 * to parse.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RateConfig implements Serializable {
    /**
     * When the key is absent, a float without an initializer stays 0.
     */
    @SerializedName("play_inner_rate")
    private float playInnerRate;

    @SerializedName("search_inner_rate")
    private float searchInnerRate;

    /**
     * Because the class has an implicit no-argument constructor, Gson runs this initializer, so a
     * response without this key yields 1 rather than 0; the same holds for the play banner rate.
     */
    @SerializedName("splash_inner_times_rate")
    private float splashInnerRate = 1;

    @SerializedName("play_inner_native_back_times_rate")
    private float playInnerNativeBackRate;

    @SerializedName("play_native_rate")
    private float playNativeRate;

    @SerializedName("play_banner_rate")
    private float playBannerRate = 1;

    @SerializedName("like_center_banner")
    private float like_center_banner;

    @SerializedName("like_ups_video_editor")
    private float like_ups_video_editor;

    /**
     * Kept as the raw string from the JSON; its format is not checked here, so parsing and
     * handling of null are left to the caller.
     */
    @SerializedName("pause_inner_times_rate")
    private String pause_inner_times_rate;

    @SerializedName("screenlock_inner_times_rate")
    private String screenlock_inner_times_rate;

    @SerializedName("screenlock_inner_native_times_rate")
    private float screenlock_inner_native_times_rate;

    @SerializedName("list_back_inner_times_rate")
    private String list_back_inner_times_rate;

    @SerializedName("play_pause")
    private float play_pause;

    @SerializedName("reward_one_rate")
    private float reward_one_rate;

    @SerializedName("reward_mutiple_rate")
    private float reward_mutiple_rate;

    @SerializedName("closefloat_inner_times_rate")
    private float closefloatInnerRate;

    @SerializedName("float_native_rate_of_day")
    private String float_native_rate_of_day;

    /**
     * Returns the value mapped from screenlock_inner_native_times_rate under a camel-case getter
     * name.
     */
    public float getScreenlockInnerNativeTimesRate() {
        return screenlock_inner_native_times_rate;
    }

    public float getClosefloatInnerRate() {
        return closefloatInnerRate;
    }

    public float getPlayBannerRate() {
        return playBannerRate;
    }

    public float getRewardOneRate() {
        return reward_one_rate;
    }

    /**
     * Reads the reward_mutiple_rate key, which is spelled that way in the JSON, so renaming the
     * key breaks parsing.
     */
    public float getRewardMutipleRate() {
        return reward_mutiple_rate;
    }

    public String getPauseInnerTimesRate() {
        return pause_inner_times_rate;
    }

    public String getScreenlockInnerTimesRate() {
        return screenlock_inner_times_rate;
    }

    public String getListBackInnerTimesRate() {
        return list_back_inner_times_rate;
    }

    public float getPlayNativeRate() {
        return playNativeRate;
    }

    public float getSearchInnerRate() {
        return searchInnerRate;
    }

    public float getSplashInnerRate() { return splashInnerRate; }

    public float getPlayInnerRate() { return playInnerRate; }

    public float getLikeCenterBanner() {return like_center_banner;}

    public float getLikeUpsVideoEditor() { return like_ups_video_editor;}

    public float getPlayPause() {
        return play_pause;
    }
}
