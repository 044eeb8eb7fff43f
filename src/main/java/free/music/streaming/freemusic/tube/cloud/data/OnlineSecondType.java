/*
 * One second-level entry of the online page, holding a title, an image and its play lists. A type
 * marker separates normal entries from custom ones. The type constructor seeds a custom entry with
 * a single local play list. The marker travels through parceling but has no JSON key annotation.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;

import java.util.ArrayList;

public class OnlineSecondType implements Parcelable {

	@SerializedName("title")
	private String title;

	@SerializedName("img")
	private String img;

	public final static String NORMAL = "NORMAL";
	public final static String CUSTOM = "CUSTOM";

	/**
	 * Starts as NORMAL, then both constructors overwrite it. isCustom is true only for exactly
	 * CUSTOM, so null or any other value counts as not custom.
	 */
	private String type = NORMAL;

	@SerializedName("plist")
	private ArrayList<PlayListData> playListData;

	public boolean isCustom() {
		return CUSTOM.equals(type);
	}

	public OnlineSecondType(String type) {
		this.type = type;
		if (isCustom()) {
			final ArrayList<PlayListData> playListDataList = new ArrayList<>();
			// The single seeded play list uses the localized description string as its title, has
			// no video ids, and takes the service id "-1" from LOCAL_CUSTOM_SERVICE_ID.
			playListDataList.add(new PlayListData(AppContext.getContext().getString(R.string.customized_music_playlist_des), null, IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID));
			setPlayListData(playListDataList);
		}
	}
///////////////////////////////////////////////////////////////////////////
// Parcelable implementation
///////////////////////////////////////////////////////////////////////////

	public OnlineSecondType(Parcel in) {
		title = in.readString();
		img = in.readString();
		// type is read between img and the play list, in the same slot writeToParcel uses.
		type = in.readString();
		playListData = in.createTypedArrayList(PlayListData.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.img);
		dest.writeString(this.type);
		dest.writeTypedList(this.playListData);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<OnlineSecondType> CREATOR = new Creator<OnlineSecondType>() {
		@Override
		public OnlineSecondType createFromParcel(Parcel source) {
			return new OnlineSecondType(source);
		}

		@Override
		public OnlineSecondType[] newArray(int size) {
			return new OnlineSecondType[size];
		}
	};

///////////////////////////////////////////////////////////////////////////
// getter method
///////////////////////////////////////////////////////////////////////////

	public String getTitle() {
		return title;
	}

	public String getImg() {
		return img;
	}

	public void setPlayListData(ArrayList<PlayListData> playListData) {
		this.playListData = playListData;
	}

	public ArrayList<PlayListData> getPlayListData() {
		return playListData;
	}


}
