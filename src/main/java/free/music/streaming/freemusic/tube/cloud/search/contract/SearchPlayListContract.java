/*
 * Defines a playlist search result view with refresh and progress indicators, replacement or
 * appending of lists, a load-more footer and a load-end state. Its presenter handles playlist
 * selection and reports results.
 */
package free.music.streaming.freemusic.tube.cloud.search.contract;

import free.music.streaming.freemusic.tube.cloud.base.ActionCallback;
import free.music.streaming.freemusic.tube.cloud.base.ValueCallback;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;

import java.util.List;

public interface SearchPlayListContract {

  interface PlayListView extends ValueCallback<PlayListPresenter> {

    void showRefreshing();

    void hideRefreshing();

    void showPlayLists(List<IPlayList> playLists);

    void showProgress(boolean show);

    void appendPlayLists(List<IPlayList> playLists);

    void showLoadMore(boolean show);

    void setRefreshing(boolean refreshing);

    void showLoadEnd();
  }

  interface PlayListPresenter extends ActionCallback {

    /**
     * The selected playlist is passed as an IOnlinePlayList, which is narrower than the IPlayList
     * items the view displays.
     */
    void onPlayListSelected(IOnlinePlayList item);

    void showResult(boolean success, String msg);
  }
}
