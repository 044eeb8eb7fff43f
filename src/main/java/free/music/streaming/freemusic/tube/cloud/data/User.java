/*
 * Holds a user name and avatar URL read by Gson and passed as a Parcelable inside a track.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel parcel) {
            return readUser(parcel);
        }

        @Override
        public User[] newArray(int size) {
            return newUserArray(size);
        }

        public User readUser(Parcel parcel) {
            return new User(parcel);
        }

        public User[] newUserArray(int size) {
            return new User[size];
        }
    };
    
    @SerializedName("username")
    private String userName;
    
    @SerializedName("avatar_url")
    private String avatarUrl;
    
    /**
     * Reads the name and then the avatar URL, matching the write order in writeToParcel.
     */
    protected User(Parcel parcel) {
        userName = parcel.readString();
        avatarUrl = parcel.readString();
    }
    
    /**
     * Returns the placeholder <unknown> when the name is null or empty, so callers always get text
     * to show.
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(this.userName) ? "<unknown>" : this.userName;
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.userName);
        parcel.writeString(this.avatarUrl);
    }

}
