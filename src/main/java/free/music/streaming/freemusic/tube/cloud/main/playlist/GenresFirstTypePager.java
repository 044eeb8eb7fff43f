/*
 * Pages through the first-level genre list after a GenresFirstType that is already loaded. The
 * constructor decides from that first page's size whether more pages exist. loadPage then requests
 * pages of 20 from the cached root API, advances the page counter and updates hasMore from each
 * response.
 */
package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.data.GenresFirst;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirstType;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GenresFirstTypePager {

    private GenresFirstType type;
    private int page = 1;
    private boolean hasMore;

    public GenresFirstTypePager(GenresFirstType type) {
        this.type = type;
        ArrayList<GenresFirst> list = this.type.getData();
        // A first page of 20 or more items counts as full, so the next request is page 2; for
        // example, 20 items give page 2 and hasMore true, while 15 items give hasMore false.
        if (list != null && list.size() >= 20) {
            page += 1;
            hasMore = true;
        } else {
            hasMore = false;
        }
    }

    public boolean hasMore() {
        return hasMore;
    }

    public Observable<ArrayList<GenresFirst>> loadPage() {
        return ApiFactory.getRootCachedApi(AppContext.getContext())
                .getGenresFirst(0, page++, 20)
                .map(new Func1<Object, ArrayList<GenresFirst>>() {
                    @Override
                    public ArrayList<GenresFirst> call(Object o) {
                        return parse((GenresFirstType) o);
                    }

                    public ArrayList<GenresFirst> parse(GenresFirstType type) {
                        // A null or non-200 response emits null and leaves hasMore as it was.
                        if (type == null || type.getCode() != 200) {
                            return null;
                        }
                        // Any non-empty page keeps paging, and an empty or null data list ends it;
                        // this map runs on the io thread because observeOn comes after it.
                        hasMore = type.getData() != null && type.getData().size() > 0;

                        return type.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
