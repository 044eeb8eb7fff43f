/*
 * Gson target for a collection key holding a list of SoundCloud playlists.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlayListCollection implements Serializable {
    @SerializedName("collection")
    public List<SoundCloudPlayList> collection;
}
