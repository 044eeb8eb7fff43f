/*
 * Runs the home screen's pending-music download only when write-external-storage is held.
 * checkStorage downloads at once or asks the system with request code 3. The fragment must pass
 * its permission result to handleStorageResult, which downloads on a grant; on a denial it either
 * shows the fragment's own dialog or asks again.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class HomePermissions {
    private static final String[] storagePermission = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void checkStorage(HomeFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(
                fragment.getActivity(),
                storagePermission))
            fragment.downloadPendingMusic();
        else
            // Do not have permission, request it now
            fragment.requestPermissions(storagePermission, 3);
    }

    /**
     * Any request code other than 3 does nothing, so every permission result of the fragment can
     * be routed here.
     */
    static void handleStorageResult(HomeFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 3:
                // Check if the only required permission has been granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.downloadPendingMusic();
                } else {
                    // Permission request was denied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermission)) {
                        fragment.showStoragePermissionDialog();
                    } else {
                        fragment.requestStoragePermission();
                    }
                }
                break;
        }
    }

}
