package free.music.streaming.freemusic.tube.cloud.event;

/**
 * Asks the download pages to hide the YouTube import banner.
 */
public class HideImportBannerEvent {
}
