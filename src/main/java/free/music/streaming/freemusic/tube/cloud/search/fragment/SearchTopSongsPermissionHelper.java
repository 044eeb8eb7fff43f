/*
 * Runs showError on a SearchTopSongsFragment, which starts the pending download, only once
 * WRITE_EXTERNAL_STORAGE is held; otherwise it asks under request code 14, separate from the 13
 * used for the search-result fragment.
 */
package free.music.streaming.freemusic.tube.cloud.search.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class SearchTopSongsPermissionHelper {

    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void requestStoragePermission(SearchTopSongsFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), STORAGE_PERMISSIONS)) {
            target.showError();
        } else {
            target.requestPermissions(STORAGE_PERMISSIONS, 14);
        }
    }

    /**
     * Results with other codes are ignored. A grant proceeds, a denial the system no longer
     * prompts for goes to showStoragePermissionRationale, and any other denial asks again.
     */
    static void handlePermissionResult(SearchTopSongsFragment target, int requestCode, int[] grantResults) {
        if (requestCode == 14) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.showError();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                target.showStoragePermissionRationale();
            } else {
                target.requestStoragePermission();
            }
        }
    }
}
