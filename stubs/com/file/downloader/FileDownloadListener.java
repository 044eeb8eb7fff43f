// Stand-in for the private downloader's task listener; called on the main thread.
package com.file.downloader;

public class FileDownloadListener {
    protected void pending(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    protected void started(DownloadTask task) {
    }

    protected void connected(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    protected void progress(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    protected void paused(DownloadTask task, int soFarBytes, int totalBytes) {
    }

    protected void error(DownloadTask task, Throwable e) {
    }

    protected void completed(DownloadTask task) {
    }
}
