package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

import java.util.List;

import rx.Observable;

/**
 * Contract for playlist presenters: loading songs, paging state and release.
 */
public interface PlayListSource {

    free.music.streaming.freemusic.tube.cloud.loader.PlayListSource getRepository();

    Observable<List<Music>> loadMusics();

    boolean hasMore();

    void release();
}
