/*
 * Contract for loading banner data as RxJava 1 observables: one stream gives the banner layout
 * type, another the music for a given banner type.
 */
package free.music.streaming.freemusic.tube.cloud.search.repository;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.BannerType;
import free.music.streaming.freemusic.tube.cloud.data.BannerUIType;

import rx.Observable;

import java.util.List;

public interface BannerSearchService {

    Observable<BannerUIType> getBannerUIType();

    Observable<List<Music>> getBannerMusic(BannerType type);
}
