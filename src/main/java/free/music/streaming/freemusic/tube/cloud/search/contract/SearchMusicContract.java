/*
 * Defines a music search result view with refresh and progress indicators, replacement or
 * appending of result lists, a load-more footer and an empty state. The view receives its
 * presenter through ValueCallback.
 */
package free.music.streaming.freemusic.tube.cloud.search.contract;

import free.music.streaming.freemusic.tube.cloud.base.ActionCallback;
import free.music.streaming.freemusic.tube.cloud.base.ValueCallback;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

import java.util.List;

public interface SearchMusicContract {

  interface MusicView extends ValueCallback<MusicPresenter> {

    void showRefreshing();

    void hideRefreshing();

    void showMusics(List<Music> data);

    void showProgress(boolean show);

    /**
     * appendMusics adds a further page after the rows that showMusics placed.
     */
    void appendMusics(List<Music> data);

    void showLoadMore(boolean show);

    void setRefreshing(boolean refreshing);

    void showEmpty();
  }

  interface MusicPresenter extends ActionCallback {

    /**
     * Takes a success flag and a message for the outcome of an operation.
     */
    void showResult(boolean success, String msg);
  }
}
