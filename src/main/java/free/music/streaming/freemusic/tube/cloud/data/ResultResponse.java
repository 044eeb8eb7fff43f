/*
 * Holds a single integer result read by Gson, which is 0 when the key is absent.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultResponse implements Serializable {
    @SerializedName("result")
    private int result;

    public int getResult() {
        return result;
    }
}
