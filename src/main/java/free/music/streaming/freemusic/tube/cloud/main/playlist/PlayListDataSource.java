package free.music.streaming.freemusic.tube.cloud.main.playlist;

import java.util.List;

import rx.Observable;

/**
 * Reads, reorders and deletes a set of playlists.
 */
public interface PlayListDataSource<T> {

    Observable<List<T>> getPlayLists();

    void saveOrder(List<T> items);

    Observable<Void> deletePlayLists(List<T> items);
}
