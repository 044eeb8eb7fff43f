package free.music.streaming.freemusic.tube.cloud.search.model;

/**
 * Asks the search tab to open the search page.
 */
public class OpenSearchEvent {
}
