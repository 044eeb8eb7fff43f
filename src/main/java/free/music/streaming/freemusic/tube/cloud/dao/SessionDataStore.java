/*
 * A DataStore that also hands out its DAO session.
 */
package free.music.streaming.freemusic.tube.cloud.dao;

import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;

public interface SessionDataStore extends DataStore{
    DaoSession getSession();
}
