/*
 * Pages through a genre playlist on the cached remote API, 20 entries per request at the inherited
 * page index, with the online address parsed as a long. Video entries are resolved to Music by
 * loadVideosFromIds. A second map turns a null or empty result into an empty list and sets loaded
 * to say whether this page produced any songs.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.GenresPlayListDetail;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;

import java.util.ArrayList;
import java.util.List;

public class GenresPlayListSource extends YouTubeVideoLoader {

    public GenresPlayListSource(IOnlinePlayList playList) {
        super(playList);
    }

    @Override
    protected boolean isFilterEnabled() {
        return false;
    }

    @Override
    protected rx.Observable<List<Music>> createPageRequest() {
        return ApiFactory.getRootCachedApi(AppContext.getContext())
                .getGenresPlayList(Long.parseLong(playList.getOnlineAddress()), pageIndex, 20)
                .map(new rx.functions.Func1<GenresPlayListDetail, List<Music>>() {
                    @Override
                    public List<Music> call(GenresPlayListDetail data) {
                        // An empty video list counts as a failed response, so loadVideosFromIds is
                        // only reached with at least one entry.
                        return (data == null || data.getCode() != 200 || data.getVideos().size() <= 0) ? null :
                                loadVideosFromIds(data.getVideos());
                    }
                })
                .map(new rx.functions.Func1<List<Music>, List<Music>>() {
                    @Override
                    public List<Music> call(List<Music> musics) {
                        loaded = (musics != null && musics.size() > 0);
                        return loaded ? musics : new ArrayList<Music>();
                    }
                });
    }

    @Override
    protected boolean hasMoreResults() {
        return true;
    }

}
