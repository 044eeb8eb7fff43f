/*
 * Paged music search contract: isFromStart restarts paging, otherwise each call fetches the next
 * page.
 */
package free.music.streaming.freemusic.tube.cloud.search.repository;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

import rx.Observable;

import java.util.List;

public interface MusicSearchService {
	Observable<List<Music>> searchMusic(boolean isFromStart, String keyword);
}
