/*
 * Base for YouTube loaders whose page of tracks comes from an Observable built by a subclass,
 * passed through the app's music API with an rx_cache key group made of the playlist id and a page
 * counter. Each loadMusic call uses the current pageIndex for the cache key and then increments
 * it. After each result, the tracks are stamped with this playlist id, and the inherited loaded
 * flag is cleared once the subclass reports no more results. Subclasses can turn video ids into
 * tracks with loadVideosFromIds, which queries the YouTube videos endpoint, appends the tracks to
 * musicList and returns null on any failure.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import com.file.downloader.util.DownloadPathResolver;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ThumbnailDetails;
import com.google.api.services.youtube.model.Video;

import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicTitleParser;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class YouTubeVideoLoader extends AbstractMusicLoader<IOnlinePlayList> {
    /**
     * One-based page counter for the cache key. It only increases, by one per loadMusic call.
     */
    int pageIndex = 1;
    private YouTube youTube;

    YouTubeVideoLoader(IOnlinePlayList playList) {
        super(playList);
        this.youTube = YouTubeClientFactory.createYouTube();
    }

    @Override
    public rx.Observable<List<Music>> loadMusic() {
        // pageIndex++ runs when the Observable is assembled, not on subscription. So the first
        // call keys its page as (playlistId, 1) and the next as (playlistId, 2), even if the first
        // is never subscribed.
        return ApiClient.getInstance().getMusicApi().getMusic(createPageRequest(), new io.rx_cache.DynamicKeyGroup(this.playList.getPlayingListId(), this.pageIndex++), new io.rx_cache.EvictDynamicKeyGroup(isRepeatable())).map(new rx.functions.Func1() {
            @Override
            public Object call(Object musics) {
                return filterMusic((List) musics);
            }

            List<Music> filterMusic(List<Music> musics) {
                // A null or empty page is returned unchanged; only non-empty pages have their
                // playlist id set.
                if (musics != null && musics.size() > 0) {
                    for (Music music : musics) {
                        music.setPlayingListId(YouTubeVideoLoader.this.playList.getPlayingListId());
                    }
                }
                // hasMoreResults is checked after every page, so once it returns false, isLoaded
                // reports false.
                if (!YouTubeVideoLoader.this.hasMoreResults())
                    YouTubeVideoLoader.this.loaded = false;

                return musics;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Passed to EvictDynamicKeyGroup. A subclass returning true asks rx_cache to drop the cached
     * data for the key group instead of reusing it.
     */
    protected boolean isRepeatable() {
        return false;
    }

    protected abstract rx.Observable<List<Music>> createPageRequest();

    @Override
    public boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public String getPlayListId() {
        return this.playList.getPlayingListId();
    }

    protected boolean isFilterEnabled() {
        return true;
    }

    /**
     * Consulted after each page to decide whether loaded should be cleared.
     */
    protected abstract boolean hasMoreResults();

    List<Music> loadVideosFromIds(List<String> ids) {
        // Joins the ids into one request string through MusicUtils.joinStrings, passing
        // isFilterEnabled as its second argument.
        return loadVideoById(MusicUtils.joinStrings(ids, isFilterEnabled()));
    }

    /**
     * Makes a blocking network call, so callers should not run it on the Android main thread.
     */
    List<Music> loadVideoById(String id) {
        try {
            YouTube.Videos.List list = this.youTube.videos().list("snippet");
            list.setId(id);
            list.setMaxResults((long) 50);
            list.setKey(AppPrefs.getYoutubeApiKey());
            List<Video> items = list.execute().getItems();
            List<Music> clones = new ArrayList();
            for (Video item : items) {
                Music music = new Music();
                music.setTitle(item.getSnippet().getTitle());
                String largeImage = "";
                ThumbnailDetails thumbnailDetails = item.getSnippet().getThumbnails();
                // Uses the same thumbnail rule as the playlist loader (maxres, then high, then
                // standard, else default), and videos without thumbnail details are skipped.
                if (thumbnailDetails == null) {
                    continue;
                } else {
                    if (thumbnailDetails.getDefault() != null) {
                        largeImage = thumbnailDetails.getDefault().getUrl();
                    }
                    if (thumbnailDetails.getMaxres() != null) {
                        largeImage = thumbnailDetails.getMaxres().getUrl();
                    } else if (thumbnailDetails.getHigh() != null) {
                        largeImage = thumbnailDetails.getHigh().getUrl();
                    } else if (thumbnailDetails.getStandard() != null) {
                        largeImage = thumbnailDetails.getStandard().getUrl();
                    }
                }
                music.setAlbum("<unknown>");
                music.setCoverPath(largeImage);
                music.setMusicType(MusicType.YOUTUBE);
                music.setArtist(MusicTitleParser.parseArtist(music.getTitle(), 0));
                // Here the path is the video resource's own id.
                music.setPath(item.getId());
                music.setDuration(100L);
                music.setPlayingListId(getPlayListId());
                // Online tracks get a negative id derived from the video id
                music.setMusicId((long) -Math.abs(DownloadPathResolver.resolve(music.getPath()).hashCode()));
                clones.add(music);
            }
            // Tracks are appended to musicList before returning, so each successful call grows it.
            this.musicList.addAll(clones);
            return clones;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
