package free.music.streaming.freemusic.tube.cloud.event;

/**
 * Asks the library to show its offline tab.
 */
public class ShowOfflineMusicEvent {
}
