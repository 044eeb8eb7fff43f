// Stand-in for the private downloader's task: downloads a URL to a file over OkHttp, resuming a partial file.
package com.file.downloader;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.file.downloader.exception.FileDownloadOutOfSpaceException;
import com.file.downloader.util.DownloadPathResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask {
    static final byte PENDING = 1, CONNECTED = 2, PROGRESS = 3, STARTED = 6, ERROR = -1, PAUSED = -2, COMPLETED = -3;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private String path;
    private boolean wifiRequired;
    private int progressTimes = 100;
    private final SparseArray<Object> tags = new SparseArray<>();
    private FileDownloadListener listener;
    private volatile boolean paused;
    volatile int status;
    private volatile int soFar, total;

    DownloadTask(String url) {
        this.url = url;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask setWifiRequired(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
        return this;
    }

    public DownloadTask setCallbackProgressTimes(int times) {
        this.progressTimes = Math.max(1, times);
        return this;
    }

    public DownloadTask setTag(int key, Object tag) {
        tags.put(key, tag);
        return this;
    }

    public DownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public Object getTag(int key) {
        return tags.get(key);
    }

    public int getId() {
        return DownloadPathResolver.generateId(url, path);
    }

    public String getTargetFilePath() {
        return path;
    }

    public int getDownloadedBytes() {
        return soFar;
    }

    public int getTotalBytes() {
        return total;
    }

    void pending() {
        FileDownloader.getInstance().tasks.put(getId(), this);
        emit(PENDING, null, null, false);
    }

    void pause() {
        paused = true;
    }

    void start(Runnable done) {
        new Thread(() -> {
            try {
                download();
            } catch (Exception e) {
                emit(ERROR, e, null, false);
            }
            done.run();
        }).start();
    }

    private void download() throws IOException {
        if (paused) {
            emit(PAUSED, null, null, false);
            return;
        }
        emit(STARTED, null, null, false);
        if (wifiRequired && DownloadPathResolver.isWifiOff()) throw new IOException("Wi-Fi required");
        File target = new File(path), temp = new File(DownloadPathResolver.getTempPath(path));
        temp.getAbsoluteFile().getParentFile().mkdirs();
        long kept = temp.length();
        Request.Builder request = new Request.Builder().url(url);
        if (kept > 0) request.header("Range", "bytes=" + kept + "-");
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            boolean isContinue = response.code() == 206;
            long length = response.body().contentLength(), free = temp.getAbsoluteFile().getParentFile().getUsableSpace();
            if (length > free) throw new FileDownloadOutOfSpaceException(length, free);
            soFar = isContinue ? (int) kept : 0;
            total = length < 0 ? -1 : soFar + (int) length;
            emit(CONNECTED, null, response.header("ETag"), isContinue);
            long step = total > 0 ? Math.max(1, total / progressTimes) : 65536, next = soFar + step;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp, isContinue)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (paused) {
                        emit(PAUSED, null, null, false);
                        return;
                    }
                    out.write(buffer, 0, n);
                    soFar += n;
                    if (soFar >= next) {
                        next += step;
                        emit(PROGRESS, null, null, false);
                    }
                }
            }
        }
        if (total < 0) total = soFar;
        if (!temp.renameTo(target)) throw new IOException("Cannot move " + temp + " to " + target);
        emit(COMPLETED, null, null, false);
    }

    private void emit(final byte s, final Throwable e, final String etag, final boolean isContinue) {
        status = s;
        final int so = soFar, to = total;
        MAIN.post(() -> {
            FileDownloadListener l = listener;
            if (l == null) return;
            switch (s) {
                case PENDING: l.pending(this, so, to); break;
                case STARTED: l.started(this); break;
                case CONNECTED: l.connected(this, etag, isContinue, so, to); break;
                case PROGRESS: l.progress(this, so, to); break;
                case PAUSED: l.paused(this, so, to); break;
                case COMPLETED: l.completed(this); break;
                default: l.error(this, e);
            }
        });
    }
}
