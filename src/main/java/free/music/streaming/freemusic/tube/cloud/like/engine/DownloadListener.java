package free.music.streaming.freemusic.tube.cloud.like.engine;

import com.file.downloader.DownloadTask;

public interface DownloadListener {
    void onPending(DownloadTask downloadTask);
    void onDownloading(DownloadTask downloadTask, int progress, int speed);
    /**
     * Start, completion and pause events carry the task count and waiting count at that moment.
     */
    void onStarted(DownloadTask downloadTask, String filename, boolean supportContinue, int taskCount, int waittingCount);
    void onCompleted(DownloadTask task, int taskCount, int waittingCount);
    void onPaused(DownloadTask task, int taskCount, int waittingCount);
    void onFailed(DownloadTask task, Throwable ex);
    void onRemoved(DownloadTask task);
}
