package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The videos of one customized category.
 */
public class CustomizedMusicList implements Serializable {
	@SerializedName("videos")
	private ArrayList<CustomVideoData> videos;

	public ArrayList<CustomVideoData> getVideos() {
		return videos;
	}
}
