/*
 * Paged playlist search contract; passing true for isFromStart restarts from the first page.
 */
package free.music.streaming.freemusic.tube.cloud.search.repository;

import free.music.streaming.freemusic.tube.cloud.data.IPlayList;

import rx.Observable;

import java.util.List;

public interface PlayListSearchService {
	Observable<List<IPlayList>> searchPlayLists(boolean isFromStart, String keyword);
}
