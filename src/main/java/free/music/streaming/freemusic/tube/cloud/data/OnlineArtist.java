/*
 * Represents one artist from an online JSON feed as a play list. Gson fills the fields by key, and
 * the IPlayList methods map name, cover_url and song_count onto the display name, cover and song
 * count. The artist id, turned into a string, is the online address under the ARTIST_SONGS type.
 * Parceling writes and reads five fields in one fixed order.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;
import free.music.streaming.freemusic.tube.cloud.navigation.StringMatchUtils;

public class OnlineArtist extends BaseOnlinePlayList implements Parcelable {

	@SerializedName("order_num")
	private int orderNum;

	@SerializedName("at_id")
	private int artistId;

	@SerializedName("name")
	private String name;

	@SerializedName("cover_url")
	private String coverUrl;

	@SerializedName("song_count")
	private int count;


///////////////////////////////////////////////////////////////////////////
// Parcelable implementation
///////////////////////////////////////////////////////////////////////////

	protected OnlineArtist(Parcel in) {
		// Order must match writeToParcel: int, int, string, string, int.
		orderNum = in.readInt();
		artistId = in.readInt();
		name = in.readString();
		coverUrl = in.readString();
		count = in.readInt();
	}

	public int getArtistId() {
		return artistId;
	}

	public String getName() {
		return name;
	}

	public String getCoverUrl() {
		return coverUrl;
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
		return count;
	}

	@Override
	public String getOnlineAddress() {
		// For example, an at_id of 42 gives the address "42".
		return String.valueOf(artistId);
	}

	@Override
	public OnlinePlayListType getOnlinePlayListType() {
		return OnlinePlayListType.ARTIST_SONGS;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.orderNum);
		dest.writeInt(this.artistId);
		dest.writeString(this.name);
		dest.writeString(this.coverUrl);
		dest.writeInt(this.count);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<OnlineArtist> CREATOR = new Creator<OnlineArtist>() {
		@Override
		public OnlineArtist createFromParcel(Parcel source) {
			return new OnlineArtist(source);
		}

		@Override
		public OnlineArtist[] newArray(int size) {
			return new OnlineArtist[size];
		}
	};


	@Override
	public int getItemType() {
		// Fixed adapter view type 2, the same value that OnlineArtistAlbum, PlayListData and
		// SoundCloudPlayList return.
		return 2;
	}

	public boolean matchesName(String s) {
		// Delegates to StringMatchUtils with the artist name first and the query second. A null
		// name is passed through unchanged.
		return StringMatchUtils.containsIgnoreSpaces(name, s);
	}
}
