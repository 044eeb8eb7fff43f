package free.music.streaming.freemusic.tube.cloud.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.android.business.video.StreamMetaData;
import com.google.gson.Gson;

import free.music.streaming.freemusic.tube.cloud.dao.MusicType;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MUSIC". The music type is stored as its ordinal, the stream metadata as JSON.
 */
public class MusicDao extends AbstractDao<Music, Long> {

    public static final String TABLENAME = "MUSIC";

    /**
     * Properties of entity Music.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MusicId = new Property(0, Long.class, "musicId", true, "_id");
        public final static Property MusicType = new Property(1, Integer.class, "musicType", false, "MUSIC_TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Artist = new Property(3, String.class, "artist", false, "ARTIST");
        public final static Property Album = new Property(4, String.class, "album", false, "ALBUM");
        public final static Property CoverPath = new Property(5, String.class, "coverPath", false, "COVER_PATH");
        public final static Property Duration = new Property(6, long.class, "duration", false, "DURATION");
        public final static Property Path = new Property(7, String.class, "path", false, "PATH");
        public final static Property FileSize = new Property(8, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property DateAdded = new Property(9, long.class, "dateAdded", false, "DATE_ADDED");
        public final static Property StreamMetaData = new Property(10, String.class, "streamMetaData", false, "STREAM_META_DATA");
        public final static Property NeedCache = new Property(11, boolean.class, "needCache", false, "NEED_CACHE");
        public final static Property DownloadId = new Property(12, int.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property Downloaded = new Property(13, boolean.class, "downloaded", false, "DOWNLOADED");
    }

    private static final Gson gson = new Gson();
    private Query<Music> playList_MusicsQuery;

    public MusicDao(DaoConfig config) {
        super(config);
    }

    public MusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: musicId
                "\"MUSIC_TYPE\" INTEGER," + // 1: musicType
                "\"TITLE\" TEXT," + // 2: title
                "\"ARTIST\" TEXT," + // 3: artist
                "\"ALBUM\" TEXT," + // 4: album
                "\"COVER_PATH\" TEXT," + // 5: coverPath
                "\"DURATION\" INTEGER NOT NULL ," + // 6: duration
                "\"PATH\" TEXT," + // 7: path
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 8: fileSize
                "\"DATE_ADDED\" INTEGER NOT NULL ," + // 9: dateAdded
                "\"STREAM_META_DATA\" TEXT," + // 10: streamMetaData
                "\"NEED_CACHE\" INTEGER NOT NULL ," + // 11: needCache
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 12: downloadId
                "\"DOWNLOADED\" INTEGER NOT NULL );"); // 13: downloaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Music entity) {
        stmt.clearBindings();
        bindLong(stmt, 1, entity.getMusicId());
        bindLong(stmt, 2, entity.getMusicType() == null ? null : (long) entity.getMusicType().ordinal());
        bindString(stmt, 3, entity.getTitle());
        bindString(stmt, 4, entity.getArtist());
        bindString(stmt, 5, entity.getAlbum());
        bindString(stmt, 6, entity.getCoverPath());
        stmt.bindLong(7, entity.getDuration());
        bindString(stmt, 8, entity.getPath());
        stmt.bindLong(9, entity.getFileSize());
        stmt.bindLong(10, entity.getDateAdded());
        bindString(stmt, 11, entity.getStreamMetaData() == null ? null : gson.toJson(entity.getStreamMetaData()));
        stmt.bindLong(12, entity.getNeedCache() ? 1L : 0L);
        stmt.bindLong(13, entity.getDownloadId());
        stmt.bindLong(14, entity.getDownloaded() ? 1L : 0L);
    }

    static void bindLong(DatabaseStatement stmt, int index, Long value) {
        if (value != null) {
            stmt.bindLong(index, value);
        }
    }

    static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Music entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Music readEntity(Cursor cursor, int offset) {
        return new Music( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // musicId
                cursor.isNull(offset + 1) ? null : MusicType.values()[cursor.getInt(offset + 1)], // musicType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // artist
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // album
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // coverPath
                cursor.getLong(offset + 6), // duration
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // path
                cursor.getLong(offset + 8), // fileSize
                cursor.getLong(offset + 9), // dateAdded
                cursor.isNull(offset + 10) ? null : gson.fromJson(cursor.getString(offset + 10), StreamMetaData.class), // streamMetaData
                cursor.getShort(offset + 11) != 0, // needCache
                cursor.getInt(offset + 12), // downloadId
                cursor.getShort(offset + 13) != 0 // downloaded
        );
    }

    @Override
    public void readEntity(Cursor cursor, Music entity, int offset) {
        Music read = readEntity(cursor, offset);
        entity.setMusicId(read.getMusicId());
        entity.setMusicType(read.getMusicType());
        entity.setTitle(read.getTitle());
        entity.setArtist(read.getArtist());
        entity.setAlbum(read.getAlbum());
        entity.setCoverPath(read.getCoverPath());
        entity.setDuration(read.getDuration());
        entity.setPath(read.getPath());
        entity.setFileSize(read.getFileSize());
        entity.setDateAdded(read.getDateAdded());
        entity.setStreamMetaData(read.getStreamMetaData());
        entity.setNeedCache(read.getNeedCache());
        entity.setDownloadId(read.getDownloadId());
        entity.setDownloaded(read.getDownloaded());
    }

    @Override
    protected final Long updateKeyAfterInsert(Music entity, long rowId) {
        entity.setMusicId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Music entity) {
        return entity != null ? entity.getMusicId() : null;
    }

    @Override
    public boolean hasKey(Music entity) {
        return entity.getMusicId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "musics" to-many relationship of PlayList. */
    public List<Music> _queryPlayList_Musics(Long playListId) {
        synchronized (this) {
            if (playList_MusicsQuery == null) {
                QueryBuilder<Music> queryBuilder = queryBuilder();
                queryBuilder.join(PlayMusicTable.class, PlayMusicTableDao.Properties.MusicId)
                        .where(PlayMusicTableDao.Properties.PlayListId.eq(playListId));
                playList_MusicsQuery = queryBuilder.build();
            }
        }
        Query<Music> query = playList_MusicsQuery.forCurrentThread();
        query.setParameter(0, playListId);
        return query.list();
    }
}
