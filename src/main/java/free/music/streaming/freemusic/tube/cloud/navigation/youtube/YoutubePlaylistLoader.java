/*
 * Turns the user's YouTube playlists into OnlinePlayList entities and stores the chosen ones
 * through greenDAO. Both methods do their work inside Observable.create, emit one item and then
 * complete, so the work runs on whatever scheduler the subscriber picks; YoutubeImportManager
 * subscribes on io. fetchPlaylists hands an IOException over as an item instead of calling
 * onError.
 */
package free.music.streaming.freemusic.tube.cloud.navigation.youtube;

import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Playlist;
import com.google.api.services.youtube.model.PlaylistListResponse;

import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayListDao;
import free.music.streaming.freemusic.tube.cloud.loader.YouTubeClientFactory;

import rx.Observable;
import rx.Subscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class YoutubePlaylistLoader {
    private YouTube youTube;

    public YoutubePlaylistLoader() {
        // Inside fetchPlaylists its youTube parameter shadows this field, so queries there use the
        // client passed in.
        youTube = YouTubeClientFactory.createYouTube();
    }

    public Observable<Object> fetchPlaylists(YouTube youTube) {
        // The raw OnSubscribe is cast back to a Subscriber in call and forwarded to emit.
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(Subscriber<? super Object> subscriber) {
                try {
                    YouTube.Playlists.List playlistList = youTube.playlists().list("snippet");
                    playlistList.setMine(true);
                    // Only one page of at most 25 of the account's own playlists is requested; no
                    // page token is followed.
                    playlistList.setMaxResults(25L);
                    PlaylistListResponse response = playlistList.execute();
                    List<Playlist> items = response.getItems();
                    List<OnlinePlayList> result = new ArrayList<>();
                    for (Playlist playlist : items) {
                        String thumbnail;
                        try {
                            // Any missing link in the thumbnail chain, such as a null default
                            // thumbnail, falls back to an empty URL instead of failing the whole
                            // list.
                            thumbnail = playlist.getSnippet().getThumbnails().getDefault().getUrl();
                        } catch (Exception e) {
                            thumbnail = "";
                        }
                        // The row id starts null and is assigned on insert in savePlaylists; the
                        // YouTube playlist id is kept alongside it.
                        result.add(new OnlinePlayList(null, playlist.getSnippet().getTitle(),
                                System.currentTimeMillis(), System.currentTimeMillis(), thumbnail, OnlinePlayListType.YOUTUBE_IMPORT, 0L, playlist.getId(), -1));
                    }
                    subscriber.onNext(result);
                } catch (IOException e) {
                    // the failure is delivered as an item so the receiver can react to auth problems
                    subscriber.onNext(e);
                }
                // Completion follows either the list or the IOException, so the subscriber gets
                // exactly one item.
                subscriber.onCompleted();
            }
        });
    }

    public Observable<List<OnlinePlayList>> savePlaylists(List<OnlinePlayList> playlists) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                emit((Subscriber) o);
            }

            public void emit(Subscriber<? super List<OnlinePlayList>> subscriber) {
                // Runs one query per playlist, matching only on YOUTUBE_IMPORT type and name, so
                // two YouTube playlists with the same title map to one stored row; unique()
                // expects at most one match.
                for (OnlinePlayList playList : playlists) {
                    // check whether the playlist was imported before
                    OnlinePlayListDao onlinePlayListDao = DataStoreManager.getInstance().getSession().getOnlinePlayListDao();
                    OnlinePlayList existing = onlinePlayListDao.queryBuilder()
                            .where(OnlinePlayListDao.Properties.OnlinePlayListType.eq(OnlinePlayListType.YOUTUBE_IMPORT.ordinal()))
                            .where(OnlinePlayListDao.Properties.PlayListName.eq(playList.getPlayListName())).unique();
                    if (existing == null) {
                        // insert returns the new row id, which is copied onto the entity so
                        // callers can open it.
                        long onlinePlayListId = onlinePlayListDao.insert(playList);
                        playList.setOnlinePlayListId(onlinePlayListId);
                    } else {
                        // An earlier import is reused by id only; its other stored fields are not
                        // updated.
                        playList.setOnlinePlayListId(existing.getOnlinePlayListId());
                    }
                }
                // The input list itself is emitted, now with its ids set.
                subscriber.onNext(playlists);
                subscriber.onCompleted();
            }
        });
    }
}
