// Stand-in for the private downloader's serial queue: runs its tasks one after another.
package com.file.downloader;

import java.util.Iterator;
import java.util.LinkedList;

public class FileDownloadSerialQueue {
    private final LinkedList<DownloadTask> waiting = new LinkedList<>();
    private DownloadTask working;
    private boolean shutdown;

    public synchronized void enqueue(DownloadTask task) {
        if (shutdown) return;
        task.pending();
        waiting.add(task);
        next();
    }

    private synchronized void next() {
        if (working != null || waiting.isEmpty() || shutdown) return;
        final DownloadTask task = working = waiting.poll();
        task.start(() -> {
            synchronized (this) {
                if (working == task) working = null;
            }
            next();
        });
    }

    /** Removes a waiting task; false when it is not waiting here. */
    public synchronized boolean remove(int id) {
        for (Iterator<DownloadTask> it = waiting.iterator(); it.hasNext(); ) {
            if (it.next().getId() == id) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    public synchronized boolean contains(int id) {
        if (working != null && working.getId() == id) return true;
        for (DownloadTask task : waiting) if (task.getId() == id) return true;
        return false;
    }

    public synchronized int getWorkingTaskId() {
        return working == null ? 0 : working.getId();
    }

    public synchronized int getWaitingTaskCount() {
        return waiting.size();
    }

    public synchronized DownloadTask getWorkingTask() {
        return working;
    }

    public synchronized void shutdown() {
        shutdown = true;
        waiting.clear();
        if (working != null) working.pause();
    }
}
