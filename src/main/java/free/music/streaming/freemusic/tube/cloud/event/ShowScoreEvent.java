package free.music.streaming.freemusic.tube.cloud.event;

/**
 * Asks the main screen to show the rating dialog.
 */
public class ShowScoreEvent {
}
