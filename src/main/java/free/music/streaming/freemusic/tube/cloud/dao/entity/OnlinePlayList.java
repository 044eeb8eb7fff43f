package free.music.streaming.freemusic.tube.cloud.dao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;
import free.music.streaming.freemusic.tube.cloud.data.BaseOnlinePlayList;

/**
 * An online playlist saved to the library. A music count of -1 means not fetched yet.
 */
public class OnlinePlayList extends BaseOnlinePlayList {
    private Long onlinePlayListId;
    private String playListName;
    private long createTime;
    private long updateTime;
    private String coverPath;
    private OnlinePlayListType onlinePlayListType;
    private long playListOrder;
    private String onlineAddress;
    private int musicCount;
    /**
     * Choices in the YouTube import dialog; never stored.
     */
    public transient boolean checked;
    public transient boolean isAll;

    public static final Parcelable.Creator<OnlinePlayList> CREATOR = new Parcelable.Creator<OnlinePlayList>() {
        @Override
        public OnlinePlayList createFromParcel(Parcel source) {
            return new OnlinePlayList(source);
        }

        @Override
        public OnlinePlayList[] newArray(int size) {
            return new OnlinePlayList[size];
        }
    };

    public OnlinePlayList(Long onlinePlayListId, String playListName, long createTime, long updateTime,
            String coverPath, OnlinePlayListType onlinePlayListType, long playListOrder,
            String onlineAddress, int musicCount) {
        this.onlinePlayListId = onlinePlayListId;
        this.playListName = playListName;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.coverPath = coverPath;
        this.onlinePlayListType = onlinePlayListType;
        this.playListOrder = playListOrder;
        this.onlineAddress = onlineAddress;
        this.musicCount = musicCount;
    }

    protected OnlinePlayList(Parcel in) {
        this((Long) in.readValue(Long.class.getClassLoader()), in.readString(), in.readLong(), in.readLong(),
                in.readString(), OnlinePlayListType.values()[in.readInt()], in.readLong(), in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(onlinePlayListId);
        dest.writeString(playListName);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeString(coverPath);
        dest.writeInt(getOnlinePlayListType().ordinal());
        dest.writeLong(playListOrder);
        dest.writeString(onlineAddress);
        dest.writeInt(musicCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getOnlinePlayListId() {
        return onlinePlayListId;
    }

    public void setOnlinePlayListId(Long onlinePlayListId) {
        this.onlinePlayListId = onlinePlayListId;
    }

    public String getPlayListName() {
        return playListName;
    }

    public void setPlayListName(String playListName) {
        this.playListName = playListName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    @Override
    public OnlinePlayListType getOnlinePlayListType() {
        return onlinePlayListType == null ? OnlinePlayListType.LOCAL : onlinePlayListType;
    }

    public void setOnlinePlayListType(OnlinePlayListType onlinePlayListType) {
        this.onlinePlayListType = onlinePlayListType;
    }

    public long getPlayListOrder() {
        return playListOrder;
    }

    @Override
    public void setPlayListOrder(long playListOrder) {
        this.playListOrder = playListOrder;
    }

    @Override
    public String getOnlineAddress() {
        return onlineAddress;
    }

    public void setOnlineAddress(String onlineAddress) {
        this.onlineAddress = onlineAddress;
    }

    @Override
    public int getMusicCount() {
        return musicCount;
    }

    public void setMusicCount(int musicCount) {
        this.musicCount = musicCount;
    }

    @Override
    public String getDisPlayName() {
        return playListName;
    }

    @Override
    public String getDisPlayCover() {
        return coverPath;
    }

    @Override
    public void setDisPlayCover(String cover) {
        this.coverPath = cover;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
