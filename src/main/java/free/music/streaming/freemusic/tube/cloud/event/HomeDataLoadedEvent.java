package free.music.streaming.freemusic.tube.cloud.event;

/**
 * Posted once the home list has been filled.
 */
public class HomeDataLoadedEvent {
}
