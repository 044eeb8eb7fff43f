/*
 * Pairs the view of a checkable custom music list with the presenter-side CheckedListView it
 * calls. The view shows the list, a load failure or an empty state. The CheckedListView stores the
 * checked items and reacts once saving is done.
 */
package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.base.ActionCallback;
import free.music.streaming.freemusic.tube.cloud.base.ValueCallback;
import free.music.streaming.freemusic.tube.cloud.data.CustomClass;

import java.util.List;
import java.util.Set;

public interface CheckedListContract {

    /**
     * The view gets its CheckedListView through setPresenter, which CheckedMusicPresenter calls from
     * its constructor.
     */
    interface PlayListView extends ValueCallback<CheckedListView> {

        void showList(List<CustomClass> data);

        void showLoadFailed();

        void showEmpty();
    }

    interface CheckedListView extends ActionCallback {

        /**
         * checkedItems holds positions within items, which is how saveSelection reads them.
         */
        void showItems(List<CustomClass> items, Set<Integer> checkedItems);

        void onSelectionSaved();
    }
}
