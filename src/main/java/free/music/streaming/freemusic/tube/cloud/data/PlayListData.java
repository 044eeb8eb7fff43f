/*
 * A play list entry from the online page. Gson fills it from title, id, playlist_id and count, or
 * it is built locally with a title, video ids and a service id. Its service id is the online
 * address under the LOCAL type. copy and clone return a duplicate made by super.clone, or the same
 * instance if that fails.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;

import java.util.ArrayList;

public class PlayListData extends BaseOnlinePlayList implements Cloneable {

	@SerializedName("title")
	private String title;

	@SerializedName("id")
	private String serviceId;

	@SerializedName("playlist_id")
	private ArrayList<String> videoId;

	@SerializedName("count")
	private int musicCount;

	private String cover;

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Delegates to copy, which catches the clone failure itself, so this method never actually
		// throws despite its signature.
		return copy();
	}

	public PlayListData() {
	}

	/**
	 * musicCount stays 0 and cover stays null here, so a play list built this way reports 0 songs
	 * and no cover unless setDisPlayCover is called.
	 */
	public PlayListData(String title, ArrayList<String> videoId, String serviceId) {
		this.title = title;
		this.videoId = videoId;
		this.serviceId = serviceId;
	}

///////////////////////////////////////////////////////////////////////////
// Parcelable implementation
///////////////////////////////////////////////////////////////////////////

	protected PlayListData(Parcel in) {
		// Field order must match writeToParcel: title, serviceId, videoId, musicCount, cover.
		title = in.readString();
		serviceId = in.readString();
		videoId = in.createStringArrayList();
		musicCount = in.readInt();
		cover = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.serviceId);
		dest.writeStringList(this.videoId);
		dest.writeInt(this.musicCount);
		dest.writeString(this.cover);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<PlayListData> CREATOR = new Creator<PlayListData>() {
		@Override
		public PlayListData createFromParcel(Parcel source) {
			return new PlayListData(source);
		}

		@Override
		public PlayListData[] newArray(int size) {
			return new PlayListData[size];
		}
	};

///////////////////////////////////////////////////////////////////////////
// getter method
///////////////////////////////////////////////////////////////////////////


	public String getTitle() {
		return title;
	}

	public ArrayList<String> getVideoId() {
		return videoId;
	}

	public String getServiceId() {
		return serviceId;
	}

	@Override
	public String getDisPlayName() {
		return getTitle();
	}

	@Override
	public String getDisPlayCover() {
		return cover;
	}

	@Override
	public void setDisPlayCover(String cover) {
		this.cover = cover;
	}

	@Override
	public int getMusicCount() {
		return musicCount;
	}

	@Override
	public String getOnlineAddress() {
		return getServiceId();
	}

	@Override
	public OnlinePlayListType getOnlinePlayListType() {
		return OnlinePlayListType.LOCAL;
	}

	public PlayListData copy() {
		try {
			// If super.clone fails or returns an unexpected type, the original instance is
			// returned, so callers cannot assume they got a separate object.
			return (PlayListData) super.clone();
		} catch (ClassCastException | CloneNotSupportedException e) {
			return this;
		}
	}

	@Override
	public int getItemType() {
		return 2;
	}
}
