package free.music.streaming.freemusic.tube.cloud.event;

/**
 * Posted after a top song starts playing.
 */
public class TopSongPlayedEvent {
}
