/*
 * Extends the API response with a second payload of type H read from the down_data key, kept apart
 * from the inherited data of type T.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import com.android.business.net.model.ApiResponse;

public class DownloadResponse<H extends Serializable, T extends Serializable> extends ApiResponse<T> {
    @SerializedName("down_data")
    private H downData;

    public H getDownData() {
        return downData;
    }
}
