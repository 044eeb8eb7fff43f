/*
 * Callbacks for the life of one DownloadTask, from start through pending, connection and progress
 * to pause, error or completion, most of them carrying bytes so far and bytes in total.
 */
package free.music.streaming.freemusic.tube.cloud.like.engine;

import com.file.downloader.DownloadTask;

public interface DownloadListener {
    void started(DownloadTask task);
    void pending(DownloadTask task, int soFarBytes, int totalBytes);
    void connected(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes);
    void progress(DownloadTask task, int soFarBytes, int totalBytes);
    void paused(DownloadTask task, int soFarBytes, int totalBytes);
    void error(DownloadTask task, Throwable e);
    void completed(DownloadTask task);
}
