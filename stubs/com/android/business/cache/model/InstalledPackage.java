// Stand-in for the private SDK's installed-package record.
package com.android.business.cache.model;

public class InstalledPackage {
    private final String packageName;

    public InstalledPackage(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
