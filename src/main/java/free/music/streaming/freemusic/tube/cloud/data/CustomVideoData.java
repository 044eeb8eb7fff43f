package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of a customized category.
 */
public class CustomVideoData implements Serializable {
	@SerializedName("video_id")
	private String videoId;

	public String getVideoId() {
		return videoId;
	}
}
