/*
 * Refreshes the stored track count of an online playlist by asking the backend that matches its
 * type, then writes the playlist back through the online playlist DAO; the SoundCloud path also
 * refreshes the name and cover. fetch dispatches on the playlist type to one private builder. Each
 * builder subscribes on the IO scheduler, observes on the Android main thread and emits the same
 * playlist instance it was given, mutated in place. The backends are the cached root API for
 * artist, genre, banner and local lists, a custom video source for one reserved local id, the
 * YouTube Data API and the SoundCloud client.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import android.text.TextUtils;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItemListResponse;

import free.music.streaming.freemusic.tube.cloud.api.SoundCloudClient;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.CustomVideoData;
import free.music.streaming.freemusic.tube.cloud.data.GenresPlayListDetail;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtistDetail;
import free.music.streaming.freemusic.tube.cloud.data.PagedResponse;
import free.music.streaming.freemusic.tube.cloud.data.SoundCloudPlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;

import rx.functions.Func1;
import rx.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OnlinePlayListFetcherImpl implements OnlinePlayListFetcher {
    /**
     * A null playlist yields one null emission; a type with no case returns null instead of an
     * observable, and YOUTUBE_IMPORT shares the YouTube path.
     */
    @Override
    public Observable<OnlinePlayList> fetch(OnlinePlayList originalPlayList) {
        if (originalPlayList == null) {
            return Observable.just((OnlinePlayList) null);
        }
        switch (originalPlayList.getOnlinePlayListType()) {
            case SOUND_CLOUD:
                return fetchSoundCloud(originalPlayList);
            case LOCAL:
                return fetchLocal(originalPlayList);
            case GENRES:
                return fetchGenres(originalPlayList);
            case LOCAL_BANNER:
                return fetchLocalBanner(originalPlayList);
            case ARTIST_SONGS:
                return fetchArtistSongs(originalPlayList);
            case YOUTUBE:
            case YOUTUBE_IMPORT:
                return fetchYouTube(originalPlayList);
            default:
                return null;
        }
    }

    /**
     * The online address must parse as an int id, and parseInt runs when this method is called,
     * before any subscription; only getCount of the response is read.
     */
    private Observable<OnlinePlayList> fetchArtistSongs(final OnlinePlayList playList) {
        return ApiFactory
                .getRootCachedApi(AppContext.getContext())
                .getArtistSongs(Integer.parseInt(playList.getOnlineAddress()), 1, 5)
                .filter(new Func1<OnlineArtistDetail, Boolean>() {
                    @Override
                    public Boolean call(OnlineArtistDetail detail) {
                        // A null or non-200 response is dropped, so the observable completes
                        // without emitting and nothing is written.
                        return detail != null && detail.getCode() == 200;
                    }
                })
                .map(new Func1<OnlineArtistDetail, OnlinePlayList>() {
                    @Override
                    public OnlinePlayList call(OnlineArtistDetail detail) {
                        int count = detail.getCount();
                        playList.setMusicCount(count);
                        // Count and update time are set on the caller's own object before the DAO
                        // update.
                        playList.setUpdateTime(System.currentTimeMillis());
                        DataStoreManager
                                .getInstance()
                                .getClearedSession(false)
                                .getOnlinePlayListDao()
                                .update(playList);
                        return playList;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Same flow as the artist path but against the genres playlist endpoint; the address must
     * parse as an int.
     */
    private Observable<OnlinePlayList> fetchGenres(final OnlinePlayList playList) {
        return ApiFactory
                .getRootCachedApi(AppContext.getContext())
                .getGenresPlayList(Integer.parseInt(playList.getOnlineAddress()), 1, 5)
                .filter(new Func1<GenresPlayListDetail, Boolean>() {
                    @Override
                    public Boolean call(GenresPlayListDetail detail) {
                        return detail != null && detail.getCode() == 200;
                    }
                })
                .map(new Func1<GenresPlayListDetail, OnlinePlayList>() {
                    @Override
                    public OnlinePlayList call(GenresPlayListDetail detail) {
                        int count = detail.getCount();
                        playList.setMusicCount(count);
                        playList.setUpdateTime(System.currentTimeMillis());
                        DataStoreManager
                                .getInstance()
                                .getClearedSession(false)
                                .getOnlinePlayListDao()
                                .update(playList);
                        return playList;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private Observable<OnlinePlayList> fetchLocalBanner(final OnlinePlayList playList) {
        return ApiFactory
                .getRootCachedApi(AppContext.getContext())
                .getOnlinePlayListVideoIds(0, 50, Integer.parseInt(playList.getOnlineAddress()))
                .filter(new Func1<PagedResponse<ArrayList<String>>, Boolean>() {
                    @Override
                    public Boolean call(PagedResponse<ArrayList<String>> response) {
                        return response != null && response.getCode() == 200;
                    }
                })
                .map(new Func1<PagedResponse<ArrayList<String>>, OnlinePlayList>() {
                    @Override
                    public OnlinePlayList call(PagedResponse<ArrayList<String>> response) {
                        int count = response.getCount();
                        playList.setMusicCount(count);
                        playList.setUpdateTime(System.currentTimeMillis());
                        DataStoreManager
                                .getInstance()
                                .getClearedSession(false)
                                .getOnlinePlayListDao()
                                .update(playList);
                        return playList;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Wraps a blocking YouTube Data API call in map so that it runs on the IO scheduler.
     */
    private Observable<OnlinePlayList> fetchYouTube(OnlinePlayList playList) {
        return Observable.just(playList)
                .map(new Func1<OnlinePlayList, OnlinePlayList>() {
                    @Override
                    public OnlinePlayList call(OnlinePlayList playList) {
                        try {
                            YouTube youTube = YouTubeClientFactory.createYouTube();
                            YouTube.PlaylistItems.List playlistItemRequest = youTube
                                    .playlistItems()
                                    .list("snippet");
                            playlistItemRequest.setKey(AppPrefs.getYoutubeApiKey());
                            // One item is enough because only pageInfo's total result count is
                            // used.
                            playlistItemRequest.setMaxResults(1L);
                            playlistItemRequest.setPlaylistId(playList.getOnlineAddress());
                            PlaylistItemListResponse playlistItemResponse = playlistItemRequest.execute();
                            playList.setMusicCount((int) playlistItemResponse.getPageInfo().getTotalResults());
                            playList.setUpdateTime(System.currentTimeMillis());
                            DataStoreManager
                                    .getInstance()
                                    .getClearedSession(false)
                                    .getOnlinePlayListDao()
                                    .update(playList);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return playList;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Fixed paging arguments; only a null result skips the update, with no response code check,
     * and the playlist is emitted either way.
     */
    private Observable<OnlinePlayList> fetchSoundCloud(final OnlinePlayList playList) {
        return free.music.streaming.freemusic.tube.cloud.api.SoundCloudClient
                .getApi()
                .getPlayList(playList.getOnlineAddress(), 1, 1, 0)
                .map(new Func1<SoundCloudPlayList, OnlinePlayList>() {
                    @Override
                    public OnlinePlayList call(SoundCloudPlayList soundCloudPlayList) {
                        if (soundCloudPlayList != null) {
                            playList.setMusicCount(soundCloudPlayList.getMusicCount());
                            playList.setUpdateTime(System.currentTimeMillis());
                            playList.setPlayListName(soundCloudPlayList.getDisPlayName());
                            playList.setCoverPath(soundCloudPlayList.getDisPlayCover());
                            DataStoreManager
                                    .getInstance()
                                    .getClearedSession(false)
                                    .getOnlinePlayListDao()
                                    .update(playList);
                        }
                        return playList;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The reserved custom-service id counts items from CustomVideoSourceImpl; any other address
     * must parse as a long id for the root API's local list.
     */
    private Observable<OnlinePlayList> fetchLocal(final OnlinePlayList playList) {
        if (TextUtils.equals(playList.getOnlineAddress(), IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID)) {
            return new CustomVideoSourceImpl().getVideos()
                    .map(new Func1<List<CustomVideoData>, OnlinePlayList>() {
                        @Override
                        public OnlinePlayList call(List<CustomVideoData> datas) {
                            // A null or empty list leaves the stored count as it was instead of
                            // writing zero.
                            if (datas != null && datas.size() > 0) {
                                int count = datas.size();
                                playList.setMusicCount(count);
                                playList.setUpdateTime(System.currentTimeMillis());
                                DataStoreManager
                                        .getInstance()
                                        .getClearedSession(false)
                                        .getOnlinePlayListDao()
                                        .update(playList);
                            }
                            return playList;
                        }
                    })
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        }
        return ApiFactory
                .getRootCachedApi(AppContext.getContext())
                .getLocalList(Long.parseLong(playList.getOnlineAddress()))
                .map(new Func1<PagedResponse<Object>, OnlinePlayList>() {
                    @Override
                    public OnlinePlayList call(PagedResponse response) {
                        // Unlike the artist and genre paths, a null or non-200 response still
                        // emits the playlist unchanged, so subscribers receive one item.
                        if (response == null || response.getCode() != 200) {
                            return playList;
                        }
                        int count = response.getCount();
                        playList.setMusicCount(count);
                        playList.setUpdateTime(System.currentTimeMillis());
                        DataStoreManager
                                .getInstance()
                                .getClearedSession(false)
                                .getOnlinePlayListDao()
                                .update(playList);
                        return playList;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
