package free.music.streaming.freemusic.tube.cloud.event;

/**
 * Posted after the daily songs start playing.
 */
public class DailyMusicPlayEvent {
}
