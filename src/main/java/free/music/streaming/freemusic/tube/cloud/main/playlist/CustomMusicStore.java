/*
 * Contract for fetching custom music classes, storing the checked ones and flagging stored ones in
 * a freshly fetched list; CheckedMusicPresenter depends on it.
 */
package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.data.CustomClass;
import free.music.streaming.freemusic.tube.cloud.data.GenericResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import rx.Observable;

public interface CustomMusicStore {

    Observable<GenericResponse<ArrayList<CustomClass>>> fetchCustomMusic(String language);

    /**
     * checkedIndexes are positions in items.
     */
    void saveSelection(List<CustomClass> items, Set<Integer> checkedIndexes);

    List<CustomClass> markChecked(List<CustomClass> items);
}
