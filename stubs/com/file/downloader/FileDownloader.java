// Stand-in for the private downloader (FileDownloader-like): an in-process downloader over OkHttp.
package com.file.downloader;

import com.file.downloader.util.DownloadPathResolver;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();
    final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public DownloadTask create(String url) {
        return new DownloadTask(url);
    }

    public void pause(int id) {
        DownloadTask task = tasks.get(id);
        if (task != null) task.pause();
    }

    /** Known tasks report their state; otherwise a finished file is completed (-3), a partial one paused (-2). */
    public int getStatus(int id, String path) {
        DownloadTask task = tasks.get(id);
        if (task != null) return task.status;
        if (path != null && new File(path).exists()) return DownloadTask.COMPLETED;
        return path != null && new File(DownloadPathResolver.getTempPath(path)).exists() ? DownloadTask.PAUSED : 0;
    }

    public int getSoFarBytes(int id) {
        DownloadTask task = tasks.get(id);
        return task == null ? 0 : task.getDownloadedBytes();
    }

    public int getTotalBytes(int id) {
        DownloadTask task = tasks.get(id);
        return task == null ? 0 : task.getTotalBytes();
    }

    /** Downloads run in this process, so no download service ever connects or disconnects. */
    public void addConnectListener(DownloadServiceListener listener) {
    }

    public void removeConnectListener(DownloadServiceListener listener) {
    }
}
