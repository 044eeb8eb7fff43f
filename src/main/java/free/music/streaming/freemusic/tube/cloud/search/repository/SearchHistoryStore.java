/*
 * Contract for reading, adding, removing and clearing stored past search keywords.
 */
package free.music.streaming.freemusic.tube.cloud.search.repository;

import java.util.List;

public interface SearchHistoryStore {
	List<String> getHistory();
	void addKeyword(String keyword);
	void clearHistory();
	void removeKeyword(String keyword);
}
