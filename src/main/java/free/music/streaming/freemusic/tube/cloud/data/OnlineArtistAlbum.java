/*
 * Represents one album of an artist as an online play list whose address is the JSON playlist_id,
 * typed as YOUTUBE. Gson fills five fields by key, and the display getters expose name, cover and
 * music count. Parceling writes and reads the fields as string, int, string, string, string in one
 * fixed order.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;

import java.io.Serializable;

public class OnlineArtistAlbum extends BaseOnlinePlayList implements Serializable {

	@SerializedName("playlist_id")
	private String playlistId;

	@SerializedName("music_count")
	private int musicCount;

	@SerializedName("pub_datetime")
	private String pubDateTime;

	@SerializedName("name")
	private String name;

	@SerializedName("cover_url")
	private String coverUrl;

///////////////////////////////////////////////////////////////////////////
// Parcelable implementation
///////////////////////////////////////////////////////////////////////////

	protected OnlineArtistAlbum(Parcel in) {
		// Must mirror the writeToParcel order. Swapping two string reads would silently exchange
		// their values, because both reads succeed.
		playlistId = in.readString();
		musicCount = in.readInt();
		pubDateTime = in.readString();
		name = in.readString();
		coverUrl = in.readString();
	}

	@Override
	public String getDisPlayName() {
		return name;
	}

	@Override
	public String getDisPlayCover() {
		return coverUrl;
	}

	@Override
	public void setDisPlayCover(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	@Override
	public int getMusicCount() {
		return musicCount;
	}

	@Override
	public String getPlayingListId() {
		// Prefixes the enum constant name to the id, so a playlist_id of "abc" yields "YOUTUBEabc"
		// and a null id yields "YOUTUBEnull".
		return getOnlinePlayListType().name() + playlistId;
	}

	public String getPubDateTime() {
		return pubDateTime;
	}

	@Override
	public String getOnlineAddress() {
		return playlistId;
	}

	@Override
	public OnlinePlayListType getOnlinePlayListType() {
		return OnlinePlayListType.YOUTUBE;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.playlistId);
		dest.writeInt(this.musicCount);
		dest.writeString(this.pubDateTime);
		dest.writeString(this.name);
		dest.writeString(this.coverUrl);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<OnlineArtistAlbum> CREATOR = new Creator<OnlineArtistAlbum>() {
		@Override
		public OnlineArtistAlbum createFromParcel(Parcel source) {
			return new OnlineArtistAlbum(source);
		}

		@Override
		public OnlineArtistAlbum[] newArray(int size) {
			return new OnlineArtistAlbum[size];
		}
	};

	@Override
	public int getItemType() {
		// Fixed adapter view type, shared with the other online play list classes in this package.
		return 2;
	}
}
