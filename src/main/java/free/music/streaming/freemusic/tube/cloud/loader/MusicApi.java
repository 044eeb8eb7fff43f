/*
 * Declares an RxCache provider that keeps music lists per dynamic key group for thirty minutes,
 * with an evict argument for dropping them.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

import io.rx_cache.DynamicKeyGroup;
import io.rx_cache.EvictDynamicKeyGroup;
import io.rx_cache.LifeCache;
import rx.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface MusicApi {
    @LifeCache(duration = 30L, timeUnit = TimeUnit.MINUTES)
    Observable<List<Music>> getMusic(Observable<List<Music>> music, DynamicKeyGroup providers, EvictDynamicKeyGroup evictProvider);
}
