package free.music.streaming.freemusic.tube.cloud.dao.entity;

import org.greenrobot.greendao.DaoException;

/**
 * Links one music to one playlist, with its place in the list and the time it was added.
 */
public class PlayMusicTable {
    private Long playMusicId;
    private Long playListId;
    private long playMusicOrder;
    private long playMusicCreateTime;
    private Long musicId;
    private transient boolean selected;

    private Music music;
    private transient Long music__resolvedKey;
    private transient DaoSession daoSession;

    public PlayMusicTable(Long playMusicId, Long playListId, long playMusicOrder,
            long playMusicCreateTime, Long musicId) {
        this.playMusicId = playMusicId;
        this.playListId = playListId;
        this.playMusicOrder = playMusicOrder;
        this.playMusicCreateTime = playMusicCreateTime;
        this.musicId = musicId;
    }

    public Long getPlayMusicId() {
        return playMusicId;
    }

    public void setPlayMusicId(Long playMusicId) {
        this.playMusicId = playMusicId;
    }

    public Long getPlayListId() {
        return playListId;
    }

    public void setPlayListId(Long playListId) {
        this.playListId = playListId;
    }

    public long getPlayMusicOrder() {
        return playMusicOrder;
    }

    public void setPlayMusicOrder(long playMusicOrder) {
        this.playMusicOrder = playMusicOrder;
    }

    public long getPlayMusicCreateTime() {
        return playMusicCreateTime;
    }

    public void setPlayMusicCreateTime(long playMusicCreateTime) {
        this.playMusicCreateTime = playMusicCreateTime;
    }

    public Long getMusicId() {
        return musicId;
    }

    public void setMusicId(Long musicId) {
        this.musicId = musicId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelect(boolean select) {
        this.selected = select;
    }

    /**
     * To-one relationship, loaded again whenever musicId changed since the last call.
     */
    public Music getMusic() {
        Long __key = this.musicId;
        if (music__resolvedKey == null || !music__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Music musicNew = daoSession.getMusicDao().load(__key);
            synchronized (this) {
                music = musicNew;
                music__resolvedKey = __key;
            }
        }
        return music;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
