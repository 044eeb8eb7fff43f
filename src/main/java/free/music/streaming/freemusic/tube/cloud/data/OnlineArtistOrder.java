/*
 * Holds the artist listing response: a flat list of recommended artists and a list of titled
 * artist groups. Parceling nests the element types, so each OnlineArtist and each
 * OnlineArtistOrderChild is written by its own writeToParcel and rebuilt by its own CREATOR.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OnlineArtistOrder implements Parcelable {

	@SerializedName("recommend_artist")
	private ArrayList<OnlineArtist> recommendArtist;

	@SerializedName("order_artist")
	private ArrayList<OnlineArtistOrderChild> orderArtist;


///////////////////////////////////////////////////////////////////////////
// Parcelable implementation
///////////////////////////////////////////////////////////////////////////

	protected OnlineArtistOrder(Parcel in) {

		// The two lists must be read in the order they are written, recommended first. Each
		// CREATOR must match the element type written in that slot, or the following bytes are
		// misread.
		this.recommendArtist = in.createTypedArrayList(OnlineArtist.CREATOR);
		this.orderArtist = in.createTypedArrayList(OnlineArtistOrderChild.CREATOR);

	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.recommendArtist);
		dest.writeTypedList(this.orderArtist);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<OnlineArtistOrder> CREATOR = new Creator<OnlineArtistOrder>() {
		@Override
		public OnlineArtistOrder createFromParcel(Parcel source) {
			return new OnlineArtistOrder(source);
		}

		@Override
		public OnlineArtistOrder[] newArray(int size) {
			return new OnlineArtistOrder[size];
		}
	};

///////////////////////////////////////////////////////////////////////////
// getter method
///////////////////////////////////////////////////////////////////////////

	public ArrayList<OnlineArtist> getRecommendArtist() {
		return recommendArtist;
	}

	public ArrayList<OnlineArtistOrderChild> getOrderArtist() {
		return orderArtist;
	}
}
