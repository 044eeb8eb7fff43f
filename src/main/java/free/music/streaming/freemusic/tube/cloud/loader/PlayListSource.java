/*
 * Contract for a playlist's song supplier: loadMusic emits the songs, getMusicList exposes the
 * held list, and isLoaded reports load state.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

import java.util.List;

public interface PlayListSource {

    List<Music> getMusicList();

    void refresh();

    String getPlayListId();

    boolean isLoaded();

    rx.Observable<List<Music>> loadMusic();

    interface LoadCallback {
        void onComplete(boolean succeed);
    }
}
