package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of genres as the server answers it, also shown as the Genres row of the home list.
 */
public class GenresFirstType implements Parcelable, MultiItemEntity {

	@SerializedName("code")
	private int code;

	@SerializedName("data")
	private ArrayList<GenresFirst> data;

	protected GenresFirstType(Parcel in) {
		code = in.readInt();
		data = in.createTypedArrayList(GenresFirst.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.code);
		dest.writeTypedList(this.data);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<GenresFirstType> CREATOR = new Creator<GenresFirstType>() {
		@Override
		public GenresFirstType createFromParcel(Parcel source) {
			return new GenresFirstType(source);
		}

		@Override
		public GenresFirstType[] newArray(int size) {
			return new GenresFirstType[size];
		}
	};

	public int getCode() {
		return code;
	}

	public ArrayList<GenresFirst> getData() {
		return data;
	}

	public ArrayList<GenresFirst> getGenres() {
		return data;
	}

	@Override
	public int getItemType() {
		return "Genres".hashCode();
	}
}
