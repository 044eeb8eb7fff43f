package free.music.streaming.freemusic.tube.cloud.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListTypeConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLAY_LIST". The list type goes through LocalPlayListTypeConverter.
 */
public class PlayListDao extends AbstractDao<PlayList, Long> {

    public static final String TABLENAME = "PLAY_LIST";

    /**
     * Properties of entity PlayList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PlayListId = new Property(0, Long.class, "playListId", true, "_id");
        public final static Property PlayListName = new Property(1, String.class, "playListName", false, "PLAY_LIST_NAME");
        public final static Property CreateTime = new Property(2, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(3, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CoverPath = new Property(4, String.class, "coverPath", false, "COVER_PATH");
        public final static Property LocalPlayListType = new Property(5, Integer.class, "localPlayListType", false, "LOCAL_PLAY_LIST_TYPE");
        public final static Property PlayListOrder = new Property(6, long.class, "playListOrder", false, "PLAY_LIST_ORDER");
    }

    private DaoSession daoSession;
    private final LocalPlayListTypeConverter localPlayListTypeConverter = new LocalPlayListTypeConverter();

    public PlayListDao(DaoConfig config) {
        super(config);
    }

    public PlayListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_LIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: playListId
                "\"PLAY_LIST_NAME\" TEXT," + // 1: playListName
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 2: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 3: updateTime
                "\"COVER_PATH\" TEXT," + // 4: coverPath
                "\"LOCAL_PLAY_LIST_TYPE\" INTEGER," + // 5: localPlayListType
                "\"PLAY_LIST_ORDER\" INTEGER NOT NULL );"); // 6: playListOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_LIST\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayList entity) {
        stmt.clearBindings();
        MusicDao.bindLong(stmt, 1, entity.getPlayListId());
        MusicDao.bindString(stmt, 2, entity.getPlayListName());
        stmt.bindLong(3, entity.getCreateTime());
        stmt.bindLong(4, entity.getUpdateTime());
        MusicDao.bindString(stmt, 5, entity.getCoverPath());
        stmt.bindLong(6, localPlayListTypeConverter.convertToDatabaseValue(entity.getLocalPlayListType()));
        stmt.bindLong(7, entity.getPlayListOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayList entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(PlayList entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlayList readEntity(Cursor cursor, int offset) {
        return new PlayList( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // playListId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // playListName
                cursor.getLong(offset + 2), // createTime
                cursor.getLong(offset + 3), // updateTime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // coverPath
                localPlayListTypeConverter.convertToEntityProperty(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5)), // localPlayListType
                cursor.getLong(offset + 6) // playListOrder
        );
    }

    @Override
    public void readEntity(Cursor cursor, PlayList entity, int offset) {
        PlayList read = readEntity(cursor, offset);
        entity.setPlayListId(read.getPlayListId());
        entity.setPlayListName(read.getPlayListName());
        entity.setCreateTime(read.getCreateTime());
        entity.setUpdateTime(read.getUpdateTime());
        entity.setCoverPath(read.getCoverPath());
        entity.setLocalPlayListType(read.getLocalPlayListType());
        entity.setPlayListOrder(read.getPlayListOrder());
    }

    @Override
    protected final Long updateKeyAfterInsert(PlayList entity, long rowId) {
        entity.setPlayListId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayList entity) {
        return entity != null ? entity.getPlayListId() : null;
    }

    @Override
    public boolean hasKey(PlayList entity) {
        return entity.getPlayListId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
