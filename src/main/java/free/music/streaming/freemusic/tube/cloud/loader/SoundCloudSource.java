/*
 * Loads a SoundCloud playlist's tracks page by page and turns them into Music items tagged with
 * the playlist's playing-list id. loadMusic requests pageSize tracks at the current offset, and
 * once a non-empty page reaches the main thread the offset grows by pageSize, so the next call
 * fetches the following page. The first page also supplies a cover when the playlist has none;
 * later pages set the loaded flag from hasNextPage. Converted items are both appended to the
 * inherited musicList and emitted.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import android.text.TextUtils;

import com.file.downloader.util.DownloadPathResolver;

import free.music.streaming.freemusic.tube.cloud.api.SoundCloudClient;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.SoundCloudPlayList;
import free.music.streaming.freemusic.tube.cloud.data.Track;
import free.music.streaming.freemusic.tube.cloud.data.TrackCollection;
import free.music.streaming.freemusic.tube.cloud.data.User;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Online SoundCloud source.
 */
public class SoundCloudSource extends AbstractMusicLoader<IOnlinePlayList> {
    private final int pageSize = 200;
    /**
     * Index of the first track to request; it stays 0 until a non-empty page is delivered.
     */
    private int offset = 0;

    SoundCloudSource(IOnlinePlayList playList) {
        super(playList);
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public String getPlayListId() {
        return playList.getPlayingListId();
    }

    @Override
    public Observable<List<Music>> loadMusic() {
        return SoundCloudClient
                .getApi()
                .getTracks(playList.getOnlineAddress(), 1, pageSize, offset)
                .map(new Func1<TrackCollection, List<Music>>() {
                    @Override
                    public List<Music> call(TrackCollection trackCollection) {
                        // offset is read before doOnNext advances it, so 0 marks the first page,
                        // which fills the cover and leaves loaded untouched; the second call, at
                        // offset 200, sets loaded from hasNextPage.
                        if (offset > 0) {
                            loaded = trackCollection.hasNextPage();
                        } else {
                            fillCover(trackCollection);
                        }
                        List<Music> list = new ArrayList<>();
                        for (Track track : trackCollection.collection) {
                            Music music = new Music();
                            music.setTitle(track.getTitle());
                            music.setAlbum("<unknown>");
                            music.setCoverPath(track.getArtworkUrl());
                            music.setMusicType(MusicType.SOUND_CLOUD);
                            User user = track.getUser();
                            // The same placeholder used for the album stands in for the artist
                            // when the track has no user.
                            String artist = "<unknown>";
                            if (user != null) {
                                artist = user.getDisplayName();
                            }
                            music.setArtist(artist);
                            music.setPath(track.getStreamUrl());
                            music.setDuration(track.getDuration());
                            music.setPlayingListId(getPlayListId());
                            // Online tracks get a negative id derived from their path
                            String url = DownloadPathResolver.resolve(music.getPath());
                            music.setMusicId((long) -Math.abs(url.hashCode()));
                            list.add(music);
                        }
                        // Kept in the loader's accumulated list in addition to being returned to
                        // the caller.
                        musicList.addAll(list);
                        return list;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<Music>>() {
                    @Override
                    public void call(List<Music> musics) {
                        // Only a non-empty page advances the offset, so an empty result requests
                        // the same offset again next time.
                        if (musics != null && musics.size() > 0) {
                            offset += pageSize;
                        }
                    }
                });
    }

    /**
     * Acts only while the playlist has no display cover: a SoundCloudPlayList receives the first
     * page's tracks, and an OnlinePlayList takes the first non-empty artwork URL and is written
     * back asynchronously on the IO scheduler, even when no cover was found.
     */
    private void fillCover(TrackCollection tracks) {
        if (this.playList.getDisPlayCover() == null) {
            if (this.playList instanceof SoundCloudPlayList) {
                ((SoundCloudPlayList) this.playList).setTracks(tracks.collection);
            } else if (this.playList instanceof OnlinePlayList) {
                String cover = findCover(tracks.collection);
                OnlinePlayList playList = (OnlinePlayList) this.playList;
                if (!TextUtils.isEmpty(cover)) {
                    this.playList.setDisPlayCover(cover);
                }
                DataStoreManager
                        .getInstance()
                        .getClearedSession(false)
                        .getOnlinePlayListDao()
                        .rx()
                        .update(playList)
                        .observeOn(rx.schedulers.Schedulers.io())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(new EventSubscriber());
            }
        }
    }

    /**
     * Returns the first non-empty artwork URL in track order, or null for a null list, an empty
     * list, or a list with no artwork.
     */
    private String findCover(List<Track> tracks) {
        if (tracks != null && tracks.size() > 0) {
            for (Track track : tracks) {
                String cover = track.getArtworkUrl();
                if (!TextUtils.isEmpty(cover)) {
                    return cover;
                }
            }
        }
        return null;
    }
}
