/*
 * Loads one page of an artist's songs from the cached remote API, 20 per request at the inherited
 * page index. The playlist's online address must parse as an int, or parseInt throws when the
 * request is built. The response is resolved into Music items by loadVideosFromIds, then
 * normalized so subscribers get a list rather than null, with loaded recording whether the page
 * had any songs.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtistDetail;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;

import java.util.ArrayList;
import java.util.List;

public class ArtistSongsSource extends YouTubeVideoLoader {

    public ArtistSongsSource(IOnlinePlayList playList) {
        super(playList);
    }

    @Override
    protected rx.Observable<List<Music>> createPageRequest() {
        return ApiFactory.getRootCachedApi(AppContext.getContext())
                .getArtistSongs(Integer.parseInt(playList.getOnlineAddress()), pageIndex, 20)
                .map(new rx.functions.Func1<OnlineArtistDetail, List<Music>>() {
                    @Override
                    public List<Music> call(OnlineArtistDetail data) {
                        // A missing response or any code other than 200 yields null, which the
                        // next map turns into an empty list and loaded = false.
                        return (data == null || data.getCode() != 200) ? null :
                                loadVideosFromIds(data.getData());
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
