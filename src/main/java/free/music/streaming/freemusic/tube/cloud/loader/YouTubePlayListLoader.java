/*
 * Fetches a YouTube playlist one page at a time through the YouTube Data API and turns each entry
 * into a Music track. Each loadMusic subscription requests the page named by pageToken and then
 * stores the response's next-page token, so repeated calls walk the playlist in order. Once the
 * API returns no next token, the field becomes null and later calls emit a single null and
 * complete. Tracks from every page are also appended to the inherited musicList, and the request
 * runs on the RxJava io scheduler with results delivered on the Android main thread.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import com.file.downloader.util.DownloadPathResolver;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.ThumbnailDetails;

import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicTitleParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class YouTubePlayListLoader extends AbstractMusicLoader<IOnlinePlayList> {
    /**
     * Cursor into the playlist. It starts non-null so that the first load sends a request, is
     * replaced by each response's next-page token, and is null after the last page.
     */
    private String pageToken = "";
    private YouTube youTube;

    /**
     * Each loader builds its own YouTube client from the factory.
     */
    YouTubePlayListLoader(IOnlinePlayList playList) {
        super(playList);
        this.youTube = YouTubeClientFactory.createYouTube();
    }

    @Override
    public boolean isLoaded() {
        // True from construction until a response without a next-page token arrives, so it reports
        // whether another page can still be requested.
        return this.pageToken != null;
    }

    @Override
    public String getPlayListId() {
        return this.playList.getPlayingListId();
    }

    @Override
    public rx.Observable<List<Music>> loadMusic() {
        // Nothing is requested until subscription, and each subscription fetches one page using
        // whatever pageToken holds at that moment.
        return rx.Observable.create(new rx.Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {
                // The raw OnSubscribe receives an untyped subscriber, which is cast here so that
                // fetchPage can emit typed lists.
                fetchPage((rx.Subscriber) subscriber);
            }

            public void fetchPage(rx.Subscriber<? super List<Music>> subscriber) {
                try {
                    // A null playlist or an exhausted token emits one null list rather than an
                    // empty one, so subscribers must check for null.
                    if (YouTubePlayListLoader.this.playList == null || YouTubePlayListLoader.this.pageToken == null) {
                        subscriber.onNext((List<Music>) null);
                        subscriber.onCompleted();
                        return;
                    }
                    YouTube.PlaylistItems.List list = YouTubePlayListLoader.this.youTube.playlistItems().list("snippet");
                    list.setKey(AppPrefs.getYoutubeApiKey());
                    // Fifty is the page size, so a playlist of 120 items takes three loads of 50,
                    // 50 and 20.
                    list.setMaxResults((long) 50);
                    list.setPlaylistId(YouTubePlayListLoader.this.playList.getOnlineAddress());
                    list.setPageToken(YouTubePlayListLoader.this.pageToken);
                    // execute blocks the calling thread, which is the io scheduler thread chosen
                    // below.
                    PlaylistItemListResponse response = list.execute();
                    // The token is advanced before the items are converted, so an exception while
                    // converting still moves the cursor past this page.
                    YouTubePlayListLoader.this.pageToken = response.getNextPageToken();
                    List<PlaylistItem> items = response.getItems();
                    List<Music> clones = new ArrayList();
                    for (PlaylistItem item : items) {
                        Music music = new Music();
                        music.setTitle(item.getSnippet().getTitle());
                        String largeImage = "";
                        ThumbnailDetails thumbnailDetails = item.getSnippet().getThumbnails();
                        // Items without thumbnail details are dropped, so a page may hold fewer
                        // tracks than the response did.
                        if (thumbnailDetails == null) {
                            continue;
                        } else {
                            // Cover preference is maxres, then high, then standard, and default is
                            // the fallback. For example, with only default and high present the
                            // high URL wins; with none present the cover stays empty.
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
                        music.setPath(item.getSnippet().getResourceId().getVideoId());
                        // A fixed placeholder duration, not read from the API.
                        music.setDuration(100L);
                        music.setPlayingListId(YouTubePlayListLoader.this.getPlayListId());
                        // Online tracks get a negative id derived from the video id
                        music.setMusicId((long) -Math.abs(DownloadPathResolver.resolve(music.getPath()).hashCode()));
                        clones.add(music);
                    }
                    // Pages accumulate in the shared musicList, while only this page's tracks are
                    // emitted.
                    YouTubePlayListLoader.this.musicList.addAll(clones);
                    subscriber.onNext(clones);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
