/*
 * Describes a YouTube playlist for the online playlist interface, holding id, title, cover and
 * track count; it is passed as a Parcelable, builds a type-prefixed id for the playing list and
 * compares equal by online address.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;

public class YouTubePlayList implements IOnlinePlayList {
    public static final Parcelable.Creator<YouTubePlayList> CREATOR = new Parcelable.Creator<YouTubePlayList>() {
        @Override
        public YouTubePlayList createFromParcel(Parcel parcel) {
            return readYouTubePlayList(parcel);
        }

        @Override
        public YouTubePlayList[] newArray(int size) {
            return newYouTubePlayListArray(size);
        }

        public YouTubePlayList readYouTubePlayList(Parcel parcel) {
            return new YouTubePlayList(parcel);
        }

        public YouTubePlayList[] newYouTubePlayListArray(int size) {
            return new YouTubePlayList[size];
        }
    };
    private String playListId;
    private String title;
    private String cover;
    private int musicCount;
    /**
     * Transient and not parceled, so it is built again on first use after Gson or parceling.
     */
    private transient String playingListId;

    public YouTubePlayList() {
        super();
    }

    protected YouTubePlayList(Parcel parcel) {
        this.playListId = parcel.readString();
        this.title = parcel.readString();
        this.cover = parcel.readString();
        this.musicCount = parcel.readInt();
    }

    public String getDisPlayName() {
        return title;
    }

    public OnlinePlayListType getOnlinePlayListType() {
        return OnlinePlayListType.YOUTUBE;
    }

    @Override
    public String getDisPlayCover() {
        return cover;
    }

    /**
     * Writes the same field as setCover.
     */
    @Override
    public void setDisPlayCover(String cover) {
        this.cover = cover;
    }

    @Override
    public int getMusicCount() {
        return musicCount;
    }

    /**
     * Ignores the order, since this playlist keeps no order field.
     */
    @Override
    public void setPlayListOrder(long playListOrder) {

    }

    public void setPlayListId(String playListId) {
        this.playListId = playListId;
    }

    @Override
    public boolean isLocalPlayList() {
        return false;
    }

    /**
     * Built once from the type name and the id, so id abc gives YOUTUBEabc and a null id gives
     * YOUTUBEnull; it is not rebuilt afterwards, so setPlayListId must come before the first call.
     */
    @Override
    public String getPlayingListId() {
        if (playingListId == null) {
            playingListId = getOnlinePlayListType().name() + playListId;
        }
        return playingListId;
    }

    /**
     * Fixed adapter row type 2 for every instance.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Selection is not kept: setSelect does nothing and isSelected returns false.
     */
    @Override
    public void setSelect(boolean select) {

    }

    @Override
    public boolean isSelected() {
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Writes id, title, cover and count in the order the parcel constructor reads them; the
     * playing list id is left out.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playListId);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeInt(this.musicCount);
    }

    @Override
    public String getOnlineAddress() {
        return playListId;
    }

    /**
     * Any IOnlinePlayList with the same address is equal, even of another class. Two null
     * addresses also compare equal. hashCode is derived from the address as well.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IOnlinePlayList) {
            IOnlinePlayList onlinePlayList = (IOnlinePlayList) obj;
            return TextUtils.equals(getOnlineAddress(), onlinePlayList.getOnlineAddress());
        }
        return super.equals(obj);
    }

    /**
     * A null address hashes to 0, matching equals, which treats two null addresses as equal.
     */
    @Override
    public int hashCode() {
        String address = getOnlineAddress();
        return address == null ? 0 : address.hashCode();
    }

    public int describeContents() {
        return 0;
    }
}
