/*
 * Binds the four entity DAOs to a single database connection for one unit of work. The constructor
 * copies each DaoConfig registered by DaoMaster and gives the copy its own identity scope of the
 * requested type. It then builds the DAO on that copy and registers it by entity class. As a
 * result, entities loaded through this session are cached apart from those of other sessions.
 */
package free.music.streaming.freemusic.tube.cloud.dao.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig onlinePlayListDaoConfig;
    private final DaoConfig playMusicTableDaoConfig;
    private final DaoConfig playListDaoConfig;
    private final DaoConfig musicDaoConfig;

    private final OnlinePlayListDao onlinePlayListDao;
    private final PlayMusicTableDao playMusicTableDao;
    private final PlayListDao playListDao;
    private final MusicDao musicDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone gives this session its own config and cache. For a DAO class that DaoMaster did
        // not register, get returns null and clone then throws.
        onlinePlayListDaoConfig = daoConfigMap.get(OnlinePlayListDao.class).clone();
        onlinePlayListDaoConfig.initIdentityScope(type);

        playMusicTableDaoConfig = daoConfigMap.get(PlayMusicTableDao.class).clone();
        playMusicTableDaoConfig.initIdentityScope(type);

        playListDaoConfig = daoConfigMap.get(PlayListDao.class).clone();
        playListDaoConfig.initIdentityScope(type);

        musicDaoConfig = daoConfigMap.get(MusicDao.class).clone();
        musicDaoConfig.initIdentityScope(type);

        // Each DAO receives this session, so its entities belong to this session's cache.
        onlinePlayListDao = new OnlinePlayListDao(onlinePlayListDaoConfig, this);
        playMusicTableDao = new PlayMusicTableDao(playMusicTableDaoConfig, this);
        playListDao = new PlayListDao(playListDaoConfig, this);
        musicDao = new MusicDao(musicDaoConfig, this);

        // Registering by entity class lets the session's generic calls, such as insert(entity),
        // find the right DAO.
        registerDao(OnlinePlayList.class, onlinePlayListDao);
        registerDao(PlayMusicTable.class, playMusicTableDao);
        registerDao(PlayList.class, playListDao);
        registerDao(Music.class, musicDao);
    }
    
    /**
     * Empties each identity cache, so later loads read the database again instead of returning
     * cached instances.
     */
    public void clear() {
        onlinePlayListDaoConfig.clearIdentityScope();
        playMusicTableDaoConfig.clearIdentityScope();
        playListDaoConfig.clearIdentityScope();
        musicDaoConfig.clearIdentityScope();
    }

    public OnlinePlayListDao getOnlinePlayListDao() {
        return onlinePlayListDao;
    }

    public PlayMusicTableDao getPlayMusicTableDao() {
        return playMusicTableDao;
    }

    public PlayListDao getPlayListDao() {
        return playListDao;
    }

    public MusicDao getMusicDao() {
        return musicDao;
    }

}
