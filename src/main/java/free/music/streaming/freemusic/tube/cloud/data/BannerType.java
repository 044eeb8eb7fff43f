package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;

/**
 * One carousel banner. It opens as a playlist whose online address is the numeric carousel id.
 */
public class BannerType extends BaseOnlinePlayList {

	@SerializedName("cs_id")
	private int id;

	@SerializedName("title")
	private String title;

	@SerializedName("img")
	private String img;

	@SerializedName("count")
	private int count;

	protected BannerType(Parcel in) {
		id = in.readInt();
		title = in.readString();
		img = in.readString();
		count = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.title);
		dest.writeString(this.img);
		dest.writeInt(this.count);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<BannerType> CREATOR = new Creator<BannerType>() {
		@Override
		public BannerType createFromParcel(Parcel source) {
			return new BannerType(source);
		}

		@Override
		public BannerType[] newArray(int size) {
			return new BannerType[size];
		}
	};

	public String getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String getDisPlayName() {
		return title;
	}

	@Override
	public String getDisPlayCover() {
		return img;
	}

	@Override
	public void setDisPlayCover(String cover) {
		this.img = cover;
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
		return OnlinePlayListType.LOCAL_BANNER;
	}

	@Override
	public int getItemType() {
		return 2;
	}
}
