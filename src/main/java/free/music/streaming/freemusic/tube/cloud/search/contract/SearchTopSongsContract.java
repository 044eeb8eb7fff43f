/*
 * Defines a top-songs view that receives its presenter and a presenter whose loadTopSongs produces
 * Music lists for showTopSongs.
 */
package free.music.streaming.freemusic.tube.cloud.search.contract;

import free.music.streaming.freemusic.tube.cloud.base.ActionCallback;
import free.music.streaming.freemusic.tube.cloud.base.ValueCallback;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

import java.util.List;

public interface SearchTopSongsContract {

  interface TopSongsView extends ValueCallback<TopSongsPresenter> {

    void showTopSongs(List<Music> topSongs);
  }

  interface TopSongsPresenter extends ActionCallback {

    void loadTopSongs();
  }
}
