/*
 * Defines a greenDAO schema at version 1 with four entity tables, and hands out sessions over one
 * database. The constructor registers each DAO class and so fills daoConfigMap, which every
 * DaoSession it creates then clones. OpenHelper creates all tables when the database file is first
 * made. DevOpenHelper answers any version change by dropping and recreating every table, so stored
 * rows do not survive an upgrade.
 */
package free.music.streaming.freemusic.tube.cloud.dao.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to the open helper. When a device holds a database with a lower version, onUpgrade
     * runs, and for DevOpenHelper that wipes every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each CREATE statement skips a table that is already there, so
        // calling this on an existing database does not fail.
        OnlinePlayListDao.createTable(db, ifNotExists);
        PlayMusicTableDao.createTable(db, ifNotExists);
        PlayListDao.createTable(db, ifNotExists);
        MusicDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        OnlinePlayListDao.dropTable(db, ifExists);
        PlayMusicTableDao.dropTable(db, ifExists);
        PlayListDao.dropTable(db, ifExists);
        MusicDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate or onUpgrade before it
        // returns.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // These four registrations fill daoConfigMap. DaoSession looks up each of these classes,
        // so a DAO that it uses but that is not registered here would fail there.
        super(db, SCHEMA_VERSION);
        registerDaoClass(OnlinePlayListDao.class);
        registerDaoClass(PlayMusicTableDao.class);
        registerDaoClass(PlayListDao.class);
        registerDaoClass(MusicDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one entity instance per key for the life of the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop pass over tables that are missing. onCreate then
            // rebuilds them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
