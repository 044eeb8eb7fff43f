/*
 * Holds one ad mapping, an ad id and an AdMob id, which Gson fills from the JSON keys ad_id and
 * admob_id.
 */
package free.music.streaming.freemusic.tube.cloud.ads.adproviders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdConfig implements Serializable {
    @SerializedName("ad_id")
    private String adId;
    @SerializedName("admob_id")
    private String admobId;

    public String getAdId() {
        return adId;
    }

    public String getAdmobId() {
        return admobId;
    }
}
