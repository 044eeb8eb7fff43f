/*
 * Serves banner data by delegation: the layout type comes from the cached root API built with the
 * application context, and banner music comes from a playlist loader created anew for each
 * requested banner type. Neither method adds scheduling or error handling of its own.
 */
package free.music.streaming.freemusic.tube.cloud.search.repository.impl;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.BannerType;
import free.music.streaming.freemusic.tube.cloud.data.BannerUIType;
import free.music.streaming.freemusic.tube.cloud.loader.OnlinePlayListMusicLoader;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;
import free.music.streaming.freemusic.tube.cloud.search.repository.BannerSearchService;

import rx.Observable;

import java.util.List;

public class BannerSearchServiceImpl implements BannerSearchService {

    @Override
    public Observable<BannerUIType> getBannerUIType() {
        return ApiFactory.getRootCachedApi(AppContext.getContext()).getBannerUIType();
    }

    @Override
    public Observable<List<Music>> getBannerMusic(BannerType type) {
        return new OnlinePlayListMusicLoader(type).loadMusic();
    }
}
