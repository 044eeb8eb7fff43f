package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;

/**
 * Playlist of a genre. Its online address is the numeric playlist id.
 */
public class GenresPlayList extends BaseOnlinePlayList {

	@SerializedName("pl_id")
	private long id;

	@SerializedName("title")
	private String title;

	@SerializedName("cover_url")
	private String coverUrl;

	@SerializedName("count")
	private int count;

	protected GenresPlayList(Parcel in) {
		id = in.readLong();
		title = in.readString();
		coverUrl = in.readString();
		count = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.title);
		dest.writeString(this.coverUrl);
		dest.writeInt(this.count);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<GenresPlayList> CREATOR = new Creator<GenresPlayList>() {
		@Override
		public GenresPlayList createFromParcel(Parcel source) {
			return new GenresPlayList(source);
		}

		@Override
		public GenresPlayList[] newArray(int size) {
			return new GenresPlayList[size];
		}
	};

	public String getTitle() {
		return title;
	}

	@Override
	public String getDisPlayName() {
		return title;
	}

	@Override
	public String getDisPlayCover() {
		return coverUrl;
	}

	@Override
	public void setDisPlayCover(String cover) {
		this.coverUrl = cover;
	}

	@Override
	public int getMusicCount() {
		return count;
	}

	@Override
	public String getOnlineAddress() {
		return String.valueOf(id);
	}

	@Override
	public OnlinePlayListType getOnlinePlayListType() {
		return OnlinePlayListType.GENRES;
	}

	@Override
	public int getItemType() {
		return 2;
	}
}
