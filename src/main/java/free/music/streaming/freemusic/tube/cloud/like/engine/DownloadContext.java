/*
 * Bundles the LikeEngine that a download manager persists through with the two notification ids it
 * shows and cancels: one while downloading, one when finished.
 */
package free.music.streaming.freemusic.tube.cloud.like.engine;

public class DownloadContext {
    public LikeEngine repository;
    public int downloadingNotificationId, finishedNotificationId;

    DownloadContext(LikeEngine repository, int downloadingNotificationId, int finishedNotificationId) {
        this.repository = repository;
        this.downloadingNotificationId = downloadingNotificationId;
        this.finishedNotificationId = finishedNotificationId;
    }
}
