package free.music.streaming.freemusic.tube.cloud.event;

/**
 * Posted when the customized-music page closes.
 */
public class CustomizedMusicClosedEvent {
}
