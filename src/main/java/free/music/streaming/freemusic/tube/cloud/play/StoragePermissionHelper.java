/*
 * Guards the like action of a PlayerBannerFragment behind write access to external storage. If the
 * permission is already held it likes at once; otherwise it requests it with request code 12. On
 * grant the result callback likes the track. On denial it shows a tip when the system will not
 * show a rationale, and otherwise asks again through the host.
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.Manifest;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {

    private final static String[] storagePermissions =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void requestStoragePermission(PlayerBannerFragment host) {
        Context context = host.getActivity();
        if (PermissionUtils.hasSelfPermissions(context, storagePermissions)) {
            host.likeCurrentMusic();
        } else {
            // The same request code 12 is checked in onRequestPermissionsResult, so the two
            // numbers must stay equal.
            host.requestPermissions(storagePermissions, 12);
        }
    }

    static void onRequestPermissionsResult(PlayerBannerFragment host, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored here.
        if (requestCode != 12) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) { // Permission Granted
            host.likeCurrentMusic();
        } else { // Permission Denied
            // When no rationale would be shown after a denial, the host shows a tip instead of
            // asking again.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(host, storagePermissions)) {
                host.showStoragePermissionTip();
            } else {
                host.requestStoragePermission();
            }
        }
    }
}
