/*
 * Holds one genre play list detail response, with fields filled by Gson from JSON keys, and passes
 * it between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the six fields in the same order. Only code, count and the string list have getters.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GenresPlayListDetail implements Parcelable {

	@SerializedName("code")
	private int code;

	@SerializedName("page_count")
	private int pageCount;

	@SerializedName("count")
	private int count;

	@SerializedName("cover_url")
	private String coverUrl;

	@SerializedName("title")
	private String title;

	/**
	 * Filled from the JSON key "data". A null list is written and read back as null by the Parcel
	 * string-list calls.
	 */
	@SerializedName("data")
	private ArrayList<String> videos;

///////////////////////////////////////////////////////////////////////////
// Parcelable implementation
///////////////////////////////////////////////////////////////////////////

	protected GenresPlayListDetail(Parcel in) {
		// Reads must mirror writeToParcel exactly: three ints, then two strings, then the list. A
		// new field has to go in the same position in both methods.
		this.code = in.readInt();
		this.pageCount = in.readInt();
		this.count = in.readInt();
		this.coverUrl = in.readString();
		this.title = in.readString();
		this.videos = in.createStringArrayList();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.code);
		dest.writeInt(this.pageCount);
		dest.writeInt(this.count);
		dest.writeString(this.coverUrl);
		dest.writeString(this.title);
		dest.writeStringList(this.videos);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<GenresPlayListDetail> CREATOR = new Creator<GenresPlayListDetail>() {
		@Override
		public GenresPlayListDetail createFromParcel(Parcel source) {
			return new GenresPlayListDetail(source);
		}

		@Override
		public GenresPlayListDetail[] newArray(int size) {
			return new GenresPlayListDetail[size];
		}
	};

///////////////////////////////////////////////////////////////////////////
// getter method
///////////////////////////////////////////////////////////////////////////


	public int getCode() {
		return code;
	}

	public int getCount() {
		return count;
	}

	public ArrayList<String> getVideos() {
		return videos;
	}
}
