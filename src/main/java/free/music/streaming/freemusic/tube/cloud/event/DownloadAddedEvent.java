package free.music.streaming.freemusic.tube.cloud.event;

/**
 * Posted after songs are added to the download list.
 */
public class DownloadAddedEvent {
}
