/*
 * Searches SoundCloud tracks one page at a time and turns each track into a Music entry. The
 * instance keeps an offset that moves forward one page after each emitted result, so a caller
 * pages by calling searchMusic again with isFromStart false and restarts with true. The request
 * and the mapping run on the io scheduler, while results and the offset update arrive on the
 * Android main thread.
 */
package free.music.streaming.freemusic.tube.cloud.search.repository.impl;

import com.file.downloader.util.DownloadPathResolver;

import free.music.streaming.freemusic.tube.cloud.api.SoundCloudClient;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.Track;
import free.music.streaming.freemusic.tube.cloud.data.TrackCollection;
import free.music.streaming.freemusic.tube.cloud.data.User;
import free.music.streaming.freemusic.tube.cloud.search.repository.MusicSearchService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MusicSearchServiceImpl implements MusicSearchService {

    private final int pageSize = 20;
    /**
     * Start index of the next page, read when searchMusic is called rather than at subscription,
     * so ask for the next page only after the previous one has emitted. Example: 0, then 20, then
     * 40.
     */
    private int offset = 0;

    @Override
    public Observable<List<Music>> searchMusic(boolean isFromStart, String keyword) {
        if (isFromStart) {
            offset = 0;
        }

        return  SoundCloudClient.getApiV2()
                .searchTracks(1, keyword, pageSize, offset)
                .map(new Func1<TrackCollection, List<Track>>() {
                    @Override
                    public List<Track> call(TrackCollection response) {
                        return response.collection;
                    }
                })
                .map(new Func1<List<Track>, List<Music>>() {
                    @Override
                    public List<Music> call(List<Track> data) {
                        List<Music> musicList = new ArrayList<>();
                        for (Track track : data) {
                            Music music = new Music();
                            music.setTitle(track.getTitle());
                            // Tracks carry no album here, so a fixed placeholder is stored; the
                            // artist falls back to the same text when the track has no user.
                            music.setAlbum("<unknown>");
                            music.setCoverPath(track.getArtworkUrl());
                            music.setMusicType(MusicType.SOUND_CLOUD);
                            User user = track.getUser();
                            music.setArtist(user != null ? user.getDisplayName() : "<unknown>");
                            music.setPath(track.getStreamUrl());
                            music.setDuration(track.getDuration());
                            music.setViewCount(track.getViewCount());
                            // The id is the hash of the resolved stream path, negated after taking
                            // its absolute value so it is never positive.
                            music.setMusicId((long) -Math.abs(DownloadPathResolver.resolve(music.getPath()).hashCode()));
                            musicList.add(music);
                        }
                        return musicList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<Music>>() {
                    @Override
                    public void call(List<Music> musicList) {
                        // Advances only when a page is emitted, so a failed request leaves the
                        // offset where it was and a retry asks for the same page.
                        offset += pageSize;
                    }
                });
    }

}
