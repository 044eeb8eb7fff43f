/*
 * Names the built-in kinds of local playlist and lets them travel in a Parcel as an int.
 * writeToParcel writes the declared value, and CREATOR reads it back as an index into values().
 * That works only while each value equals its ordinal, as it does for 0 to 3.
 */
package free.music.streaming.freemusic.tube.cloud.dao;

import android.os.Parcel;
import android.os.Parcelable;

public enum LocalPlayListType implements Parcelable {
    FAVORITE(0),
    RECENT_PLAY(1),
    CUSTOM(2),
    DOWNLOAD(3);

    private int value;

    LocalPlayListType(int val) {
        this.value = val;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    public static final Creator<LocalPlayListType> CREATOR = new Creator<LocalPlayListType>() {

        @Override
        public LocalPlayListType createFromParcel(Parcel source) {
            // For example, reading 2 yields CUSTOM; a number outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException.
            return LocalPlayListType.values()[source.readInt()];
        }

        @Override
        public LocalPlayListType[] newArray(int size) {
            return new LocalPlayListType[size];
        }
    };
}
