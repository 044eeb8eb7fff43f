// Stand-in for the private SDK's channel check: an app installed from a file by the system package installer.
package com.android.business.cache;

import android.content.Context;

public class ChannelChecker {
    public static boolean isImportMediaSource(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null && installer.endsWith(".packageinstaller");
    }
}
