/*
 * Wraps a status code and a list of ad configurations; the list is read from the datas key and is
 * null when that key is missing.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import free.music.streaming.freemusic.tube.cloud.ads.adproviders.AdConfig;

public class ResponseList implements Serializable {
    @SerializedName("code")
    private int code;

    @SerializedName("datas")
    private List<AdConfig> data;

    public int getCode() {
        return code;
    }


    public List<AdConfig> getData() {
        return data;
    }
}
