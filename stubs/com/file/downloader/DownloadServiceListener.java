// Stand-in for the private downloader's service connection listener.
package com.file.downloader;

public interface DownloadServiceListener {
    void onConnected();

    void onDisconnected();
}
