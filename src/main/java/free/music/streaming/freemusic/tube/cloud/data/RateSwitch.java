/*
 * Holds two rating flags read by Gson; show_rate is a boolean, while ratings_switch is an int that
 * enables ratings only when it equals 1.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RateSwitch implements Serializable {
    @SerializedName("show_rate")
    boolean showRate;

    @SerializedName("ratings_switch")
    int ratingsSwitch;
    
    public boolean isRatingsEnabled() {
        return ratingsSwitch == 1;
    }

    public boolean shouldShowRate() {
        return showRate;
    }

    @Override
    public String toString() {
        return "Rate{" +
                "showRate=" + showRate +
                '}';
    }
}
