package free.music.streaming.freemusic.tube.cloud.event;

/**
 * Posted after a list starts playing.
 */
public class PlayMusicEvent {
}
