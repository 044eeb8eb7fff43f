/*
 * Loads an online playlist page by page. It asks the cached root API for up to 50 video ids at the
 * parent's pageIndex, turns them into Music with loadVideosFromIds, and records in loaded whether
 * the page held any tracks.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.PagedResponse;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class OnlinePlayListMusicLoader extends YouTubeVideoLoader {
    public OnlinePlayListMusicLoader(IOnlinePlayList response) {
        super(response);
    }

    @Override
    protected Observable<List<Music>> createPageRequest() {
        // The playlist id is parsed from getOnlineAddress while the request is built, so a
        // non-numeric address throws NumberFormatException here rather than through the
        // Observable.
        return ApiFactory.getRootCachedApi(AppContext.getContext())
                .getOnlinePlayListVideoIds(pageIndex, 50, Integer.parseInt(playList.getOnlineAddress()))
                .map(new Func1<PagedResponse<ArrayList<String>>, List<Music>>() {
                    @Override
                    public List<Music> call(PagedResponse<ArrayList<String>> arrayListPagedResponse) {
                        // Only a response with code 200 is used; anything else becomes null and is
                        // handled by the next step.
                        if (arrayListPagedResponse != null && arrayListPagedResponse.getCode() == 200) {
                            return loadVideosFromIds(arrayListPagedResponse.getData());
                        }
                        return null;
                    }
                })
                .map(new Func1<List<Music>, List<Music>>() {
                    @Override
                    public List<Music> call(List<Music> value) {
                        // Null and empty pages both set loaded to false and emit an empty list, so
                        // subscribers never receive null.
                        loaded = value != null && value.size() > 0;
                        if (loaded) {
                            return value;
                        }
                        return new ArrayList<>();
                    }
                });
    }

    @Override
    protected boolean hasMoreResults() {
        // Always reports more, whatever loaded holds.
        return true;
    }
}
