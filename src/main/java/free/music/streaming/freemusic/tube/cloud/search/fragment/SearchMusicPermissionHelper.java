/*
 * Runs addLikeMusic on a SearchMusicResultFragment only once WRITE_EXTERNAL_STORAGE is held, and
 * otherwise asks the system for it under request code 13.
 */
package free.music.streaming.freemusic.tube.cloud.search.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class SearchMusicPermissionHelper {

    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void requestStoragePermission(SearchMusicResultFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), STORAGE_PERMISSIONS)) {
            target.addLikeMusic();
        } else {
            target.requestPermissions(STORAGE_PERMISSIONS, 13);
        }
    }

    /**
     * The fragment must forward its permission result here. A grant runs the action; a denial the
     * system will no longer prompt for shows the fragment's dialog; any other denial asks again.
     */
    static void handlePermissionResult(SearchMusicResultFragment target, int requestCode, int[] grantResults) {
        if (requestCode == 13) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.addLikeMusic();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                target.showStoragePermissionDialog();
            } else {
                target.requestStoragePermission();
            }
        }
    }
}
