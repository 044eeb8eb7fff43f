/*
 * Searches YouTube videos for a keyword and turns each result into a Music entry, one page per
 * call. A single prepared search request is reused, and the instance remembers the next-page token
 * between calls; isFromStart resets it to the empty string, which asks for the first page. The
 * request runs inside map on the io scheduler when the observable is subscribed, and the list is
 * delivered on the Android main thread.
 */
package free.music.streaming.freemusic.tube.cloud.search.repository.impl;

import com.file.downloader.util.DownloadPathResolver;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.ThumbnailDetails;

import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.loader.YouTubeClientFactory;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicTitleParser;
import free.music.streaming.freemusic.tube.cloud.search.repository.MusicSearchService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class YouTubeMusicSearchImpl implements MusicSearchService {

    /**
     * Configured once in the constructor and reconfigured on each search, so pages should be
     * fetched one at a time.
     */
    private YouTube.Search.List searchRequest;
    /**
     * Empty means the first page; null means the last page has already been read.
     */
    private String pageToken = "";
    private YouTube youTubeClient = YouTubeClientFactory.createYouTube();

    public YouTubeMusicSearchImpl() {
        try {
            // Asks for the id and snippet parts of video results only.
            searchRequest = youTubeClient.search().list("id,snippet");
            searchRequest.setType("video");
            // To increase efficiency, only retrieve the fields that the
            // application uses.
            searchRequest.setMaxResults(50L);
            searchRequest.setFields("items(id/videoId,snippet/title,snippet/description,snippet/thumbnails/default/url,snippet/channelTitle,snippet/thumbnails/maxres/url,snippet/thumbnails/high/url,snippet/thumbnails/standard/url),nextPageToken,pageInfo,prevPageToken");
            searchRequest.setKey(AppPrefs.getYoutubeApiKey());
        } catch (IOException e) {
        }
    }

    @Override
    public Observable<List<Music>> searchMusic(boolean isFromStart, String keyword) {
        if (isFromStart) {
            pageToken = "";
        }
        return Observable.just(keyword)
                .map(new Func1<String, List<Music>>() {
                    @Override
                    public List<Music> call(String keyword) {
                        // No next-page token after the last page: an empty page ends paging. A
                        // null token would ask for the first page again.
                        if (pageToken == null) {
                            return null;
                        }
                        List<Music> musicList = new ArrayList<>();
                        searchRequest.setQ(keyword);
                        searchRequest.setPageToken(pageToken);
                        // The page size is set again on each call; 50 is the largest the search
                        // endpoint allows.
                        searchRequest.setMaxResults(50L);
                        try {
                            SearchListResponse searchResponse = searchRequest.execute();
                            List<SearchResult> searchResultList = searchResponse.getItems();
                            // The token is saved before the results are mapped; on an IOException
                            // it stays unchanged, so a retry asks for the same page.
                            pageToken = searchResponse.getNextPageToken();
                            for (SearchResult s : searchResultList) {
                                Music music = new Music();
                                music.setTitle(s.getSnippet().getTitle());
                                String coverImgUrl = "";
                                ThumbnailDetails thumbnailDetails = s.getSnippet().getThumbnails();
                                if (thumbnailDetails == null) {
                                    // Results without thumbnails are skipped, so a page can hold
                                    // fewer entries than the response.
                                    continue;
                                }
                                if (thumbnailDetails.getDefault() != null) {
                                    coverImgUrl = thumbnailDetails.getDefault().getUrl();
                                }
                                // Cover choice: maxres beats high, then standard, and the default
                                // URL is kept only when none of those exist.
                                if (thumbnailDetails.getMaxres() != null) {
                                    coverImgUrl = thumbnailDetails.getMaxres().getUrl();
                                } else if (thumbnailDetails.getHigh() != null) {
                                    coverImgUrl = thumbnailDetails.getHigh().getUrl();
                                } else if (thumbnailDetails.getStandard() != null) {
                                    coverImgUrl = thumbnailDetails.getStandard().getUrl();
                                }
                                music.setAlbum("<unknown>");
                                music.setCoverPath(coverImgUrl);
                                music.setMusicType(MusicType.YOUTUBE);
                                // The artist is parsed from the video title; the path holds the
                                // bare video id rather than a URL.
                                music.setArtist(MusicTitleParser.parseArtist(music.getTitle(), 0));
                                music.setPath(s.getId().getVideoId());
                                // The requested fields carry no duration, so every entry gets the
                                // same fixed value.
                                music.setDuration(100l);
                                // Same id rule as the SoundCloud search: the absolute hash of the
                                // resolved path, negated so it is never positive.
                                music.setMusicId((long) -Math.abs(DownloadPathResolver.resolve(music.getPath()).hashCode()));
                                musicList.add(music);
                            }
                            return musicList;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
