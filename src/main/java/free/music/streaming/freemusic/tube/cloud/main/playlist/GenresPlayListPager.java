/*
 * Pages through the playlists of one genre, 20 at a time, from the cached root API. It starts at
 * page 1 with hasMore true, so the first loadPage fetches page 1. Each non-null response with code
 * 200 sets hasMore from whether it returned any playlists.
 */
package free.music.streaming.freemusic.tube.cloud.main.playlist;

import com.android.business.net.model.ApiResponse;

import free.music.streaming.freemusic.tube.cloud.data.GenresFirst;
import free.music.streaming.freemusic.tube.cloud.data.GenresPlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GenresPlayListPager {

    private GenresFirst genresFirst;
    private int page = 1;
    private boolean hasMore = true;

    public GenresPlayListPager(GenresFirst genresFirst) {
        this.genresFirst = genresFirst;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public Observable<ArrayList<GenresPlayList>> loadPage() {
        return ApiFactory.getRootCachedApi(AppContext.getContext())
                .getGenresPlayLists(0, genresFirst.getId(), page++, 20)
                .map(new Func1<Object, ArrayList<GenresPlayList>>() {
                    @Override
                    public ArrayList<GenresPlayList> call(Object o) {
                        // The cast checks only the ApiResponse type, not its element type.
                        return parse((ApiResponse<ArrayList<GenresPlayList>>) o);
                    }

                    public ArrayList<GenresPlayList> parse(ApiResponse<ArrayList<GenresPlayList>> response) {
                        // A null or non-200 response emits null and leaves hasMore as it was.
                        if (response == null || response.getCode() != 200) {
                            return null;
                        }
                        // An empty or null data list ends paging; this runs on the io thread
                        // because observeOn follows the map.
                        hasMore = response.getData() != null && response.getData().size() > 0;

                        return response.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
