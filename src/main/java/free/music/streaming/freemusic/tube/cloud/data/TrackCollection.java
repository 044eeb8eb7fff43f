/*
 * One page of tracks; hasNextPage is true whenever next_href is non-null, even if it is empty.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TrackCollection implements Serializable {
    @SerializedName("collection")
    public List<Track> collection;

    @SerializedName("next_href")
    public String nextHref;

    public boolean hasNextPage() {
        return nextHref != null;
    }
}
