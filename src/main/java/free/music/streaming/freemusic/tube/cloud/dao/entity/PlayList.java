package free.music.streaming.freemusic.tube.cloud.dao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.DaoException;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.data.ILocalPlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;

import java.util.List;

/**
 * A playlist stored on the device. Its songs are linked through PlayMusicTable rows.
 */
public class PlayList implements ILocalPlayList {
    private Long playListId;
    private String playListName;
    private long createTime;
    private long updateTime;
    private String coverPath;
    private LocalPlayListType localPlayListType;
    private long playListOrder;
    private transient boolean selected;

    private List<Music> musics;
    private List<PlayMusicTable> playMusicTables;
    private transient DaoSession daoSession;

    public static final Parcelable.Creator<PlayList> CREATOR = new Parcelable.Creator<PlayList>() {
        @Override
        public PlayList createFromParcel(Parcel source) {
            return new PlayList(source);
        }

        @Override
        public PlayList[] newArray(int size) {
            return new PlayList[size];
        }
    };

    public PlayList(Long playListId, String playListName, long createTime, long updateTime,
            String coverPath, LocalPlayListType localPlayListType, long playListOrder) {
        this.playListId = playListId;
        this.playListName = playListName;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.coverPath = coverPath;
        this.localPlayListType = localPlayListType;
        this.playListOrder = playListOrder;
    }

    protected PlayList(Parcel in) {
        this((Long) in.readValue(Long.class.getClassLoader()), in.readString(), in.readLong(),
                in.readLong(), in.readString(), LocalPlayListType.values()[in.readInt()], in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(playListId);
        dest.writeString(playListName);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeString(coverPath);
        dest.writeInt(getLocalPlayListType().ordinal());
        dest.writeLong(playListOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getPlayListId() {
        return playListId;
    }

    public void setPlayListId(Long playListId) {
        this.playListId = playListId;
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
    public LocalPlayListType getLocalPlayListType() {
        return localPlayListType == null ? LocalPlayListType.CUSTOM : localPlayListType;
    }

    public void setLocalPlayListType(LocalPlayListType localPlayListType) {
        this.localPlayListType = localPlayListType;
    }

    public long getPlayListOrder() {
        return playListOrder;
    }

    @Override
    public void setPlayListOrder(long playListOrder) {
        this.playListOrder = playListOrder;
    }

    /**
     * Favorite, recent and download lists are built in and shown under a fixed name.
     */
    public boolean isSystemPlayList() {
        return getLocalPlayListType() != LocalPlayListType.CUSTOM;
    }

    @Override
    public boolean isLocalPlayList() {
        return true;
    }

    @Override
    public String getDisPlayName() {
        switch (getLocalPlayListType()) {
            case FAVORITE:
                return AppContext.getContext().getString(R.string.play_list_favorite);
            case RECENT_PLAY:
                return AppContext.getContext().getString(R.string.play_list_recent_play);
            case DOWNLOAD:
                return AppContext.getContext().getString(R.string.common_download);
            default:
                return playListName;
        }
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
    public int getMusicCount() {
        return daoSession == null ? 0 : getPlayMusicTables().size();
    }

    @Override
    public String getPlayingListId() {
        return (getLocalPlayListType() == LocalPlayListType.RECENT_PLAY ? RECENT_PLAY_LIST_ID : LOCAL_PLAY_LIST_ID) + playListId;
    }

    @Override
    public int getItemType() {
        return isSystemPlayList() ? 0 : 1;
    }

    @Override
    public void setSelect(boolean select) {
        this.selected = select;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * To-many relationship, resolved on first access through the PlayMusicTable rows.
     */
    public List<Music> getMusics() {
        if (musics == null) {
            List<Music> musicsNew = checkSession().getMusicDao()._queryPlayList_Musics(playListId);
            synchronized (this) {
                if (musics == null) {
                    musics = musicsNew;
                }
            }
        }
        return musics;
    }

    public synchronized void resetMusics() {
        musics = null;
    }

    public List<PlayMusicTable> getPlayMusicTables() {
        if (playMusicTables == null) {
            List<PlayMusicTable> tablesNew = checkSession().getPlayMusicTableDao()._queryPlayList_PlayMusicTables(playListId);
            synchronized (this) {
                if (playMusicTables == null) {
                    playMusicTables = tablesNew;
                }
            }
        }
        return playMusicTables;
    }

    public synchronized void resetPlayMusicTables() {
        playMusicTables = null;
    }

    private DaoSession checkSession() {
        if (daoSession == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return daoSession;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
