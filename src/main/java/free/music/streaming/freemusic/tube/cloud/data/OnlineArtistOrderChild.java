/*
 * One titled group of artists inside the artist listing, read from the JSON keys "artists" and
 * "title". It is parceled as a typed list of OnlineArtist followed by the title.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OnlineArtistOrderChild implements Parcelable {

	@SerializedName("artists")
	private ArrayList<OnlineArtist> onlineArtist;

	@SerializedName("title")
	private String title;

///////////////////////////////////////////////////////////////////////////
// Parcelable implementation
///////////////////////////////////////////////////////////////////////////

	protected OnlineArtistOrderChild(Parcel in) {
		// Reads the typed artist list first, through OnlineArtist.CREATOR, then the title,
		// matching writeToParcel. A null list is restored as null.
		onlineArtist = in.createTypedArrayList(OnlineArtist.CREATOR);
		title = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.onlineArtist);
		dest.writeString(this.title);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<OnlineArtistOrderChild> CREATOR = new Creator<OnlineArtistOrderChild>() {
		@Override
		public OnlineArtistOrderChild createFromParcel(Parcel source) {
			return new OnlineArtistOrderChild(source);
		}

		@Override
		public OnlineArtistOrderChild[] newArray(int size) {
			return new OnlineArtistOrderChild[size];
		}
	};

///////////////////////////////////////////////////////////////////////////
// getter method
///////////////////////////////////////////////////////////////////////////

	public ArrayList<OnlineArtist> getOnlineArtist() {
		// Returns the internal list itself, so changes the caller makes show up in this object and
		// in later parceling.
		return onlineArtist;
	}

	public String getTitle() {
		return title;
	}
}
