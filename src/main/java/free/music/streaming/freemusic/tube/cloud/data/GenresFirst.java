package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One genre. Its id is the gc_id its playlists are requested with.
 */
public class GenresFirst implements Parcelable {

	@SerializedName("gc_id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("primary_title")
	private String primaryTitle;

	@SerializedName("img")
	private String img;

	@SerializedName("cover_url")
	private String coverUrl;

	protected GenresFirst(Parcel in) {
		id = in.readInt();
		name = in.readString();
		primaryTitle = in.readString();
		img = in.readString();
		coverUrl = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.name);
		dest.writeString(this.primaryTitle);
		dest.writeString(this.img);
		dest.writeString(this.coverUrl);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<GenresFirst> CREATOR = new Creator<GenresFirst>() {
		@Override
		public GenresFirst createFromParcel(Parcel source) {
			return new GenresFirst(source);
		}

		@Override
		public GenresFirst[] newArray(int size) {
			return new GenresFirst[size];
		}
	};

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPrimaryTitle() {
		return primaryTitle;
	}

	public String getImg() {
		return img;
	}

	public String getCoverUrl() {
		return coverUrl;
	}
}
