/*
 * Builds the custom mix from the categories saved in CustomMusicStoreImpl. getVideos turns the
 * saved selection into a JSON array of class ids and requests the matching category lists from the
 * cached root API on new threads. It then picks a bounded random subset of videos from each
 * category. The picking step fills one shared list across all categories and only the last
 * emission is kept, so a subscriber gets a single list that covers every category.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;
import free.music.streaming.freemusic.tube.cloud.data.CustomClass;
import free.music.streaming.freemusic.tube.cloud.data.CustomVideoData;
import free.music.streaming.freemusic.tube.cloud.data.CustomizedMusicList;
import free.music.streaming.freemusic.tube.cloud.data.GenericResponse;
import free.music.streaming.freemusic.tube.cloud.main.playlist.CustomMusicStoreImpl;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CustomVideoSourceImpl implements CustomVideoSource {
    private final Gson gson = new GsonBuilder().create();

    /**
     * @return Whole thing is Observable<List<CustomVideoData>>, no wrapper in between.
     */
    @Override
    public Observable<List<CustomVideoData>> getVideos() {
        return getSelectedIds().flatMap(new Func1<String, Observable<List<CustomVideoData>>>() {
            @Override
            public Observable<List<CustomVideoData>> call(String s) {
                return fetchVideos(s);
            }
        });
    }

    private Observable<String> getSelectedIds() {
        CustomMusicStoreImpl store = new CustomMusicStoreImpl(AppContext.getContext());
        // loadSavedSelection runs right here, when getVideos is called, and not when the
        // Observable is subscribed.
        return Observable.just(store.loadSavedSelection()).map(new Func1<List<CustomClass>, String>() {
            @Override
            public String call(List<CustomClass> customClasses) {
                long[] ids = new long[customClasses.size()];
                for (int i = 0; i < customClasses.size(); i++) {
                    ids[i] = customClasses.get(i).getClassId();
                }
                // Ids keep the selection order, e.g. classes 4 and 9 become the JSON text [4,9].
                return gson.toJson(ids);
            }
        });
    }

    private Observable<List<CustomVideoData>> fetchVideos(String ids) {
        // Both the request and its downstream steps run on freshly created threads.
        return ApiFactory.getRootCachedApi(AppContext.getContext())
                .getCustomizedMusicLists(ids, 3).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread())
                .flatMap(new Func1<GenericResponse<ArrayList<CustomizedMusicList>>, Observable<List<CustomVideoData>>>() {
                    @Override
                    public Observable<List<CustomVideoData>> call(GenericResponse<ArrayList<CustomizedMusicList>> pagedResponse) {
                        if (pagedResponse != null) {
                            List<CustomizedMusicList> list = pagedResponse.getData();
                            if (list != null) {
                                return pickVideos(list);
                            }
                        }
                        return null;
                    }
                }).filter(new Func1<List<CustomVideoData>, Boolean>() {
                    @Override
                    public Boolean call(List<CustomVideoData> list) {
                        return list != null;
                    }
                }).takeLast(1);
    }

    /**
     * Pick up to 50 videos from given list to videos list for fetching videos, but at least one
     * per category when there are more than 50 categories
     *
     * @param list List of categories of videos, each with list of video data
     * @return List of video data
     */
    private Observable<List<CustomVideoData>> pickVideos(List<CustomizedMusicList> list) {
        final List<CustomVideoData> videos = new ArrayList<>();
        int categorySize = list.size();
        // An empty category list yields one empty list.
        if (categorySize <= 0) {
            return Observable.just(videos);
        }
        // Integer split of 50 across categories: 3 categories give 16 each, 48 in total. With more
        // than 50 categories the limit is 1, so each category still contributes a video.
        final int limit = Math.max(1, 50/categorySize);
        // With more than 50 categories the total can pass 50; for example, 60 categories give up
        // to 60 videos.
        return Observable.from(list).map(new Func1<CustomizedMusicList, List<CustomVideoData>>() {
            @Override
            public List<CustomVideoData> call(CustomizedMusicList customizedMusicList) {
                ArrayList<CustomVideoData> data = customizedMusicList.getVideos();
                if (data != null) {
                    int selectionSize = data.size();
                    // A category with no more videos than the limit contributes all of its
                    // non-null ones.
                    if (selectionSize <= limit) {
                        for (int i = 0; i < selectionSize; i++) {
                            CustomVideoData record = data.get(i);
                            if (record != null) {
                                videos.add(record);
                            }
                        }
                    } else {
                        Set<Integer> selectedIndices = new HashSet<>();
                        // Draws until limit distinct indices are held; in this branch
                        // selectionSize exceeds limit, so the loop ends. With 20 videos and a
                        // limit of 7, it keeps drawing until 7 different indices are collected.
                        while (selectedIndices.size() < limit && selectedIndices.size() < selectionSize) {
                            selectedIndices.add(new Random().nextInt(selectionSize));
                        }
                        // The set iterates in hash order, not index order, and null entries are
                        // skipped, so a category can add fewer than limit videos.
                        for (int index : selectedIndices) {
                            CustomVideoData record =  data.get(index);
                            if (record != null) {
                                videos.add(record);
                            }
                        }
                    }
                }
                // Every call returns the same shared list, not only this category's videos.
                return videos;
            }
        });
    }
}
