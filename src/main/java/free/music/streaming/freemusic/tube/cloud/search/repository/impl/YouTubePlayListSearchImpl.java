/*
 * Searches YouTube playlists for a keyword one page per call and maps each result to a
 * YouTubePlayList with title, cover and playlist id. The constructor prepares one search request;
 * each search reuses it, sets the query and the saved page token, and stores the response's
 * next-page token for the following call. Work runs on the io scheduler at subscription and
 * results arrive on the Android main thread; isFromStart resets the token to the empty string.
 */
package free.music.streaming.freemusic.tube.cloud.search.repository.impl;

import com.android.common.log.Logger;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.ThumbnailDetails;

import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.data.YouTubePlayList;
import free.music.streaming.freemusic.tube.cloud.loader.YouTubeClientFactory;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.search.repository.PlayListSearchService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class YouTubePlayListSearchImpl implements PlayListSearchService {

    private YouTube.Search.List searchRequest;
    /**
     * Empty asks for the first page; null marks that the last page was already read.
     */
    private String pageToken = "";
    private YouTube youTubeClient = YouTubeClientFactory.createYouTube();

    public YouTubePlayListSearchImpl() {
       initSearchRequest();
    }

    @Override
    public Observable<List<IPlayList>> searchPlayLists(boolean isFromStart, String keyword) {
        if (isFromStart) {
            pageToken = "";
        }

        return Observable.just(keyword)
                .map(new Func1<String, List<IPlayList>>() {
                    @Override
                    public List<IPlayList> call(String keyword) {
                        // No next-page token after the last page: an empty page ends paging. A
                        // null token would ask for the first page again.
                        if (pageToken == null) {
                            return null;
                        }
                        // The shared request is reconfigured on every call, so pages should be
                        // fetched one at a time.
                        searchRequest.setPageToken(pageToken);
                        searchRequest.setQ(keyword);
                        searchRequest.setMaxResults(50L);
                        try {
                            SearchListResponse searchResponse = searchRequest.execute();
                            List<SearchResult> searchResultList = searchResponse.getItems();
                            // Saved before mapping; an IOException leaves it unchanged, so a retry
                            // repeats the same page.
                            pageToken = searchResponse.getNextPageToken();
                            List<IPlayList> youTubePlayLists = new ArrayList<>();
                            for (SearchResult searchResult : searchResultList) {
                                YouTubePlayList youTubePlayList = new YouTubePlayList();
                                youTubePlayList.setTitle(searchResult.getSnippet().getTitle());
                                ThumbnailDetails thumbnailDetails = searchResult.getSnippet().getThumbnails();
                                // Unlike the video search, a result with no thumbnails is still
                                // kept, only without a cover.
                                if (thumbnailDetails != null) {
                                    if (thumbnailDetails.getDefault() != null) {
                                        youTubePlayList.setCover(thumbnailDetails.getDefault().getUrl());
                                    }
                                    // The default URL is set first and then replaced by maxres,
                                    // high or standard, in that order of preference.
                                    if (thumbnailDetails.getMaxres() != null) {
                                        youTubePlayList.setCover(thumbnailDetails.getMaxres().getUrl());
                                    } else if (thumbnailDetails.getHigh() != null) {
                                        youTubePlayList.setCover(thumbnailDetails.getHigh().getUrl());
                                    } else if (thumbnailDetails.getStandard() != null) {
                                        youTubePlayList.setCover(thumbnailDetails.getStandard().getUrl());
                                    } else if (thumbnailDetails.getDefault() != null) {
                                        youTubePlayList.setCover(thumbnailDetails.getDefault().getUrl());
                                    }
                                }
                                // The id comes from the result's playlist id, which results of the
                                // playlist type set in initSearchRequest provide.
                                youTubePlayList.setPlayListId(searchResult.getId().getPlaylistId());
                                youTubePlayLists.add(youTubePlayList);
                            }
                            return youTubePlayLists;
                        } catch (IOException e) {
                            Logger.debug("YoutubeConnector", "Could not search: " + e);
                            e.printStackTrace();
                            // Failures emit null instead of an error, after logging.
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the shared request once: snippet part only, playlist results, 50 per page and the API
     * key from preferences. An IOException is logged and leaves searchRequest null.
     */
    private void initSearchRequest() {
        try {
            searchRequest = youTubeClient.search().list("snippet");
            searchRequest.setType("playlist");
            searchRequest.setMaxResults(50L);
            searchRequest.setKey(AppPrefs.getYoutubeApiKey());
        } catch (IOException e) {
            Logger.error("YouTubePlayListInteractorImpl", "Could not initialize: " + e);
        }
    }
}
