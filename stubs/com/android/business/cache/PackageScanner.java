// Stand-in for the private SDK's package scanner, asking PackageManager.
package com.android.business.cache;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.business.cache.model.InstalledPackage;

import java.util.ArrayList;
import java.util.List;

public class PackageScanner {
    public static List<InstalledPackage> scan(PackageManager pm) {
        List<InstalledPackage> list = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) list.add(new InstalledPackage(info.packageName));
        return list;
    }
}
