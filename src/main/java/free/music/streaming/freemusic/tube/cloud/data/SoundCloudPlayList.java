/*
 * A SoundCloud play list as Gson maps it, exposed as an online play list whose address is the
 * numeric id and whose song count is track_count. The display cover falls back to the first track
 * artwork and caches it. Reading the cover can therefore change what is later parceled.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;

import java.util.List;

public class SoundCloudPlayList extends BaseOnlinePlayList {

	@SerializedName("id")
	private long id;

	@SerializedName("track_count")
	private int trackCount;

	@SerializedName("title")
	private String title;

	@SerializedName("likes_count")
	private int likesCount;

	@SerializedName("artwork_url")
	private String artworkUrl;

	@SerializedName("tracks")
	private List<Track> tracks;

	private User user;

///////////////////////////////////////////////////////////////////////////
// Parcelable implementation
///////////////////////////////////////////////////////////////////////////

	public SoundCloudPlayList() {
	}

	protected SoundCloudPlayList(Parcel in) {
		id = in.readLong();
		trackCount = in.readInt();
		title = in.readString();
		likesCount = in.readInt();
		artworkUrl = in.readString();
		// Reads id, trackCount, title, likesCount, artworkUrl and the typed track list, in
		// writeToParcel order.
		tracks = in.createTypedArrayList(Track.CREATOR);
	}


	@Override
	public String getDisPlayName() {
		return title;
	}

	@Override
	public OnlinePlayListType getOnlinePlayListType() {
		return OnlinePlayListType.SOUND_CLOUD;
	}

	@Override
	public String getDisPlayCover() {
		// Searches only when no own artwork is set and tracks exist. For example, with artworkUrl
		// empty and tracks whose covers are null and then "b.jpg", it stores and returns "b.jpg".
		if (TextUtils.isEmpty(artworkUrl) && tracks != null && tracks.size() > 0) {
			for (Track track : tracks) {
				String cover = track.getArtworkUrl();
				if (!TextUtils.isEmpty(cover)) {
					artworkUrl = cover;
					return cover;
				}
			}
		}
		// Reached when own artwork was already set, when tracks were null or empty, or when no
		// track had a cover. In the last two cases the value may be null or empty.
		return artworkUrl;
	}

	@Override
	public void setDisPlayCover(String cover) {
		this.artworkUrl = cover;
	}

	@Override
	public int getMusicCount() {
		return trackCount;
	}

	public int getLikesCount() {
		return likesCount;
	}

	public void setTracks(List<Track> tracks) {
		this.tracks = tracks;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeInt(this.trackCount);
		dest.writeString(this.title);
		dest.writeInt(this.likesCount);
		dest.writeString(this.artworkUrl);
		dest.writeTypedList(this.tracks);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public int getItemType() {
		return 2;
	}

	@Override
	public String getOnlineAddress() {
		// An id of 123 gives the address "123".
		return String.valueOf(id);
	}

	public static final Creator<SoundCloudPlayList> CREATOR = new Creator<SoundCloudPlayList>() {
		@Override
		public SoundCloudPlayList createFromParcel(Parcel source) {
			return new SoundCloudPlayList(source);
		}

		@Override
		public SoundCloudPlayList[] newArray(int size) {
			return new SoundCloudPlayList[size];
		}
	};
}
