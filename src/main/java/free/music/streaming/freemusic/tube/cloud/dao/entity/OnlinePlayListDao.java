package free.music.streaming.freemusic.tube.cloud.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ONLINE_PLAY_LIST". The online type is stored as its ordinal.
 */
public class OnlinePlayListDao extends AbstractDao<OnlinePlayList, Long> {

    public static final String TABLENAME = "ONLINE_PLAY_LIST";

    /**
     * Properties of entity OnlinePlayList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property OnlinePlayListId = new Property(0, Long.class, "onlinePlayListId", true, "_id");
        public final static Property PlayListName = new Property(1, String.class, "playListName", false, "PLAY_LIST_NAME");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(3, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CoverPath = new Property(4, String.class, "coverPath", false, "COVER_PATH");
        public final static Property OnlinePlayListType = new Property(5, Integer.class, "onlinePlayListType", false, "ONLINE_PLAY_LIST_TYPE");
        public final static Property PlayListOrder = new Property(6, long.class, "playListOrder", false, "PLAY_LIST_ORDER");
        public final static Property OnlineAddress = new Property(7, String.class, "onlineAddress", false, "ONLINE_ADDRESS");
        public final static Property MusicCount = new Property(8, int.class, "musicCount", false, "MUSIC_COUNT");
    }

    public OnlinePlayListDao(DaoConfig config) {
        super(config);
    }

    public OnlinePlayListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_PLAY_LIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: onlinePlayListId
                "\"PLAY_LIST_NAME\" TEXT," + // 1: playListName
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 3: updateTime
                "\"COVER_PATH\" TEXT," + // 4: coverPath
                "\"ONLINE_PLAY_LIST_TYPE\" INTEGER," + // 5: onlinePlayListType
                "\"PLAY_LIST_ORDER\" INTEGER NOT NULL ," + // 6: playListOrder
                "\"ONLINE_ADDRESS\" TEXT," + // 7: onlineAddress
                "\"MUSIC_COUNT\" INTEGER NOT NULL );"); // 8: musicCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_PLAY_LIST\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlinePlayList entity) {
        stmt.clearBindings();
        MusicDao.bindLong(stmt, 1, entity.getOnlinePlayListId());
        MusicDao.bindString(stmt, 2, entity.getPlayListName());
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getUpdateTime());
        MusicDao.bindString(stmt, 5, entity.getCoverPath());
        stmt.bindLong(6, entity.getOnlinePlayListType().ordinal());
        stmt.bindLong(7, entity.getPlayListOrder());
        MusicDao.bindString(stmt, 8, entity.getOnlineAddress());
        stmt.bindLong(9, entity.getMusicCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlinePlayList entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OnlinePlayList readEntity(Cursor cursor, int offset) {
        return new OnlinePlayList( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // onlinePlayListId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // playListName
                cursor.getLong(offset + 2), // createTime
                cursor.getLong(offset + 3), // updateTime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // coverPath
                cursor.isNull(offset + 5) ? null : OnlinePlayListType.values()[cursor.getInt(offset + 5)], // onlinePlayListType
                cursor.getLong(offset + 6), // playListOrder
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // onlineAddress
                cursor.getInt(offset + 8) // musicCount
        );
    }

    @Override
    public void readEntity(Cursor cursor, OnlinePlayList entity, int offset) {
        OnlinePlayList read = readEntity(cursor, offset);
        entity.setOnlinePlayListId(read.getOnlinePlayListId());
        entity.setPlayListName(read.getPlayListName());
        entity.setCreateTime(read.getCreateTime());
        entity.setUpdateTime(read.getUpdateTime());
        entity.setCoverPath(read.getCoverPath());
        entity.setOnlinePlayListType(read.getOnlinePlayListType());
        entity.setPlayListOrder(read.getPlayListOrder());
        entity.setOnlineAddress(read.getOnlineAddress());
        entity.setMusicCount(read.getMusicCount());
    }

    @Override
    protected final Long updateKeyAfterInsert(OnlinePlayList entity, long rowId) {
        entity.setOnlinePlayListId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OnlinePlayList entity) {
        return entity != null ? entity.getOnlinePlayListId() : null;
    }

    @Override
    public boolean hasKey(OnlinePlayList entity) {
        return entity.getOnlinePlayListId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
