/*
 * Holds a paged artist detail response: a status code, a list of strings under "data", a total
 * count and a page total. Gson fills it, and it passes between components as a Parcelable. Only
 * code, data and count have getters.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OnlineArtistDetail implements Parcelable {

	/**
	 * Has no SerializedName, so Gson matches it by its field name, "message".
	 */
	private String message;

	@SerializedName("code")
	private int code;

	@SerializedName("data")
	private ArrayList<String> data;

	@SerializedName("count")
	private int count;

	@SerializedName("page_total")
	private int pageTotal;

///////////////////////////////////////////////////////////////////////////
// Parcelable implementation
///////////////////////////////////////////////////////////////////////////

	protected OnlineArtistDetail(Parcel in) {

		// Must read in the order writeToParcel writes: message, code, data, count, pageTotal.
		this.message = in.readString();
		this.code = in.readInt();
		// A list written as null comes back as null, so callers of getData should expect null.
		this.data = in.createStringArrayList();
		this.count = in.readInt();
		this.pageTotal = in.readInt();
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.message);
		dest.writeInt(this.code);
		dest.writeStringList(this.data);
		dest.writeInt(this.count);
		dest.writeInt(this.pageTotal);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<OnlineArtistDetail> CREATOR = new Creator<OnlineArtistDetail>() {
		@Override
		public OnlineArtistDetail createFromParcel(Parcel source) {
			return new OnlineArtistDetail(source);
		}

		@Override
		public OnlineArtistDetail[] newArray(int size) {
			return new OnlineArtistDetail[size];
		}
	};

///////////////////////////////////////////////////////////////////////////
// getter method
///////////////////////////////////////////////////////////////////////////

	public int getCode() {
		return code;
	}

	public ArrayList<String> getData() {
		return data;
	}

	public int getCount() {
		return count;
	}

}
