package free.music.streaming.freemusic.tube.cloud.event;

/**
 * Asks the player sheet to expand.
 */
public class OpenPlayerEvent {
}
