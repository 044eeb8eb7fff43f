/*
 * Lists the sources a track can come from and writes each to a Parcel as its int value. CREATOR
 * indexes values() with the int it reads, so the values 0 to 3 must stay equal to the declaration
 * order.
 */
package free.music.streaming.freemusic.tube.cloud.dao;

import android.os.Parcel;
import android.os.Parcelable;

public enum MusicType implements Parcelable {
    LOCAL_MP3(0),
    SOUND_CLOUD(1),
    YOUTUBE(2),
    LOCAL_MP4(3);

    private int value;

    MusicType(int val) {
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

    public static final Creator<MusicType> CREATOR = new Creator<MusicType>() {
        @Override
        public MusicType createFromParcel(Parcel source) {
            // A number outside 0 to 3 throws ArrayIndexOutOfBoundsException.
            return MusicType.values()[source.readInt()];
        }

        @Override
        public MusicType[] newArray(int size) {
            return new MusicType[size];
        }
    };
}
