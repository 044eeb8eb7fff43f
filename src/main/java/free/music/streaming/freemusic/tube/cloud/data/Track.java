/*
 * Represents a track read by Gson and passed between components as a Parcelable; its getters fill
 * gaps by building a stream URL from the id and by swapping the LARGE artwork size token for
 * T500X500.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import free.music.streaming.freemusic.tube.cloud.enums.ImageSize;

public class Track implements Parcelable, Serializable {
    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel parcel) {
            return readTrack(parcel);
        }

        @Override
        public Track[] newArray(int size) {
            return newTrackArray(size);
        }

        public Track readTrack(Parcel parcel) {
            return new Track(parcel);
        }

        public Track[] newTrackArray(int size) {
            return new Track[size];
        }
    };
    
    @SerializedName("duration")
    private int duration;
    
    @SerializedName("stream_url")
    private String streamUrl;
    
    @SerializedName("artwork_url")
    private String artworkUrl;
    
    @SerializedName("playback_count")
    private long viewCount;
      
    @SerializedName("id")
    private long id;
    
    /**
     * Has no annotation, so Gson maps it under the key user.
     */
    private User user;

    @SerializedName("title")
    private String title;

    /**
     * Reads fields in the exact order writeToParcel writes them: title, duration, stream URL,
     * artwork URL, view count, id, user; changing one side alone scrambles the values.
     */
    protected Track(Parcel parcel) {
        title = parcel.readString();
        duration = parcel.readInt();
        streamUrl = parcel.readString();
        artworkUrl = parcel.readString();
        viewCount = parcel.readLong();
        this.id = parcel.readLong();
        this.user = parcel.readParcelable(User.class.getClassLoader());
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public long getViewCount() {
        return viewCount;
    }

    /**
     * When the URL is null or empty, builds one from the fixed tracks endpoint and the id and
     * stores it in the field, so later calls and writeToParcel reuse the built value.
     */
    public String getStreamUrl() {
        if (TextUtils.isEmpty(streamUrl)) {
            streamUrl = "https://api.soundcloud.com/tracks/"+ id +"/stream";
        }
        return streamUrl;
    }


    /**
     * Returns an empty string for a null or empty URL; otherwise replaces every occurrence of the
     * LARGE size token with the T500X500 token and leaves URLs without it unchanged.
     */
    public String getArtworkUrl() {
        if (TextUtils.isEmpty(artworkUrl)) {
            return "";
        }
        if (artworkUrl.contains(ImageSize.LARGE.toString())) {
            return artworkUrl.replace(ImageSize.LARGE.toString(), ImageSize.T500X500.toString());
        } else {
            return artworkUrl;
        }
    }
    
    public User getUser() {
        return user;
    }
   
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeInt(this.duration);
        parcel.writeString(this.streamUrl);
        parcel.writeString(this.artworkUrl);
        parcel.writeLong(this.viewCount);
        parcel.writeLong(this.id);
        parcel.writeParcelable(this.user, flags);
    }
}
