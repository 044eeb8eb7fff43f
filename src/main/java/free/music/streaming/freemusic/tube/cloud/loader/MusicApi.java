package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

import b.b.c_2;
import b.b.g_2;
import b.b.j;
import rx.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ApiClient builds the implementation; callers pass in the stream to wrap.
 */
public interface MusicApi {
    @j(a = 30L, b = TimeUnit.MINUTES)
    Observable<List<Music>> getMusic(Observable<List<Music>> music, c_2 providers, g_2 evictProvider);
}
