package free.music.streaming.freemusic.tube.cloud.event;

/**
 * Asks the library to reload its playlists.
 */
public class LibraryRefreshEvent {
}
