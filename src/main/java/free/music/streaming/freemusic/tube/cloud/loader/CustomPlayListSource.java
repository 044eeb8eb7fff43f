/*
 * Fetches all video ids of a server-side custom playlist in one request and resolves them into
 * Music items through loadVideosFromIds. The online address is the playlist id and must parse as a
 * long. The source reports no further results, so this single request covers the whole list.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.PagedResponse;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;

import java.util.List;

public class CustomPlayListSource extends YouTubeVideoLoader {

    public CustomPlayListSource(IOnlinePlayList playList) {
        super(playList);
    }

    @Override
    protected rx.Observable<List<Music>> createPageRequest() {
        return ApiFactory.getRootCachedApi(AppContext.getContext())
                .getCustomPlayListVideoIds(Long.parseLong(playList.getOnlineAddress()))
                .map(new rx.functions.Func1<PagedResponse<List<String>>, List<Music>>() {
                    @Override
                    public List<Music> call(PagedResponse<List<String>> data) {
                        // A null body or a non-200 code maps to null, not to an empty list, since
                        // no second map normalizes it here.
                        return (data == null || data.getCode() != 200) ? null :
                                loadVideosFromIds(data.getData());
                    }
                });
    }

    @Override
    protected boolean hasMoreResults() {
        return false;
    }

}
