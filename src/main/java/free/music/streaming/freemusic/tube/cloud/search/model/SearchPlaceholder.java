package free.music.streaming.freemusic.tube.cloud.search.model;

/**
 * Empty marker class without state.
 */
public class SearchPlaceholder {
}
