/*
 * Enumerates the kinds of online playlist and writes each to a Parcel as its int value, which
 * CREATOR reads back as an index into values().
 */
package free.music.streaming.freemusic.tube.cloud.dao;

import android.os.Parcel;
import android.os.Parcelable;

public enum OnlinePlayListType implements Parcelable {
    LOCAL(0),
    YOUTUBE(1),
    SOUND_CLOUD(2),
    YOUTUBE_IMPORT(3),
    LOCAL_BANNER(4),
    GENRES(5),
    ARTIST_SONGS(6);

    /**
     * This equals the ordinal for all seven constants, 0 to 6, and createFromParcel relies on that
     * when it indexes values().
     */
    private int value;

    OnlinePlayListType(int val) {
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

    public static final Creator<OnlinePlayListType> CREATOR = new Creator<OnlinePlayListType>() {
        @Override
        public OnlinePlayListType createFromParcel(Parcel source) {
            // For example, reading 3 yields YOUTUBE_IMPORT; 7 or more throws
            // ArrayIndexOutOfBoundsException.
            return OnlinePlayListType.values()[source.readInt()];
        }

        @Override
        public OnlinePlayListType[] newArray(int size) {
            return new OnlinePlayListType[size];
        }
    };
}
