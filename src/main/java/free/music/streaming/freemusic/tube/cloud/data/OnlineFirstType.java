/*
 * One top-level section of the online page: a title, a primary title and a list of second-level
 * entries, filled from JSON by Gson and parceled in a fixed order. Its adapter item type comes
 * from the primary title, so sections with equal primary titles share a view type.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineFirstType implements Parcelable,MultiItemEntity {

	@SerializedName("title")
	private String title;

	@SerializedName("contents")
	private List<OnlineSecondType> contents;

	@SerializedName("line_num")
	private int lineNum;

	@SerializedName("primary_title")
	private String primaryTitle;

///////////////////////////////////////////////////////////////////////////
// Parcelable implementation
///////////////////////////////////////////////////////////////////////////

	public OnlineFirstType() {}

	/**
	 * Reads title, contents through OnlineSecondType.CREATOR, lineNum and primaryTitle, in the
	 * order writeToParcel writes them.
	 */
	public OnlineFirstType(Parcel in) {
		title = in.readString();
		contents = in.createTypedArrayList(OnlineSecondType.CREATOR);
		lineNum = in.readInt();
		primaryTitle = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeTypedList(this.contents);
		dest.writeInt(this.lineNum);
		dest.writeString(this.primaryTitle);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<OnlineFirstType> CREATOR = new Creator<OnlineFirstType>() {
		@Override
		public OnlineFirstType createFromParcel(Parcel source) {
			return new OnlineFirstType(source);
		}

		@Override
		public OnlineFirstType[] newArray(int size) {
			return new OnlineFirstType[size];
		}
	};

///////////////////////////////////////////////////////////////////////////
// getter method
///////////////////////////////////////////////////////////////////////////

	public String getTitle() {
		return title;
	}

	public List<OnlineSecondType> getContents() {
		return contents;
	}

	public String getPrimaryTitle() {
		return primaryTitle;
	}

	@Override
	public int getItemType() {
		// Uses the string hash as the view type. A null primary title falls back to the hash of
		// "Artists", so it gets the same type as a section whose primary title is exactly
		// "Artists".
		return primaryTitle == null ? "Artists".hashCode() : primaryTitle.hashCode();
	}

}
