/*
 * Holds a remote configuration object read by Gson: three version numbers, a path, a content
 * string and a list of YouTube data API strings, each under the JSON key in its annotation.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppConfig implements Serializable {
    @SerializedName("latest_version")
    private int latestVersion;

    @SerializedName("mild_version")
    private int mildVersion;

    @SerializedName("force_version")
    private int forceVersion;

    @SerializedName("path")
    private String path;

    @SerializedName("content")
    private String content;

    /**
     * Null when the key is absent from the JSON, so callers should check before iterating.
     */
    @SerializedName("youtube_data_api")
    private List<String> youtubeDataApis;

    public List<String> getYoutubeDataApis() {
        return youtubeDataApis;
    }

    public String getPath() {
        return path;
    }

    public int getForceVersion() {
        return forceVersion;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    public int getMildVersion() {
        return mildVersion;
    }
}
