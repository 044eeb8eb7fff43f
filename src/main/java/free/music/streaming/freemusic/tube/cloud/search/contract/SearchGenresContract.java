/*
 * Pairs a genres view, which receives its presenter through ValueCallback, with a presenter that
 * builds recommend items for it.
 */
package free.music.streaming.freemusic.tube.cloud.search.contract;

import free.music.streaming.freemusic.tube.cloud.base.ActionCallback;
import free.music.streaming.freemusic.tube.cloud.base.ValueCallback;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchParams;

import java.util.List;

public interface SearchGenresContract {

  interface GenresView extends ValueCallback<GenresPresenter> {

  }

  interface GenresPresenter extends ActionCallback {

    /**
     * Builds the SearchParams list from second-level types and a genres first type. These are the
     * item type that SearchRecommendAdapter renders as tiles.
     */
    List<SearchParams> loadRecommendItems(List<OnlineFirstType> secondTypes,
        GenresFirstType genresFirstType);
  }
}
