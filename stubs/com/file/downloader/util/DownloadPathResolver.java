// Stand-in for the private downloader's utilities: ids, keys, temp paths and the network type.
package com.file.downloader.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.business.application.BaseApplication;
import com.android.business.util.EncodeUtils;

public class DownloadPathResolver {
    public static String resolve(String text) {
        return EncodeUtils.encode(text);
    }

    public static int generateId(String url, String path) {
        return resolve(url + "@" + path).hashCode();
    }

    public static String getTempPath(String path) {
        return path + ".temp";
    }

    public static boolean isWifiOff() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null || info.getType() != ConnectivityManager.TYPE_WIFI;
    }
}
