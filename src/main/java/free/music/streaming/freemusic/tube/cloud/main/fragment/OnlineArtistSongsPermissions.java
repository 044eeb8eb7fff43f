/*
 * Guards two actions of the online artist songs screen behind the write-external-storage
 * permission. Both arrays hold that same single permission, so only the request code tells the two
 * flows apart: 11 leads to onStorageGranted and 10 to refreshCurrent. This holds whether the
 * permission is already there when checked or granted later in handlePermissionResult. On a denial
 * either flow shows the fragment's rationale when the system reports none is due, and otherwise
 * calls requestStoragePermission.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class OnlineArtistSongsPermissions {
    private static final String[] songsPermission = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] localPermission = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    static void checkSongsStorage(OnlineArtistSongsFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(
                fragment.getActivity(),
                songsPermission))
            fragment.onStorageGranted();
        else
            // Do not have permission, request it now
            fragment.requestPermissions(songsPermission, 11);
    }

    static void checkLocalStorage(OnlineArtistSongsFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(
                fragment.getActivity(),
                localPermission))
            fragment.refreshCurrent();
        else
            // Do not have permission, request it now
            fragment.requestPermissions(localPermission, 10);
    }

    /**
     * The fragment must forward its permission result here for the matching action to run; codes
     * other than 10 and 11 are ignored. Example: a grant delivered with code 10 calls
     * refreshCurrent, not onStorageGranted.
     */
    static void handlePermissionResult(OnlineArtistSongsFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 11:
                // Check if the only required permission has been granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.onStorageGranted();
                } else {
                    // Permission request was denied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, songsPermission)) {
                        fragment.showPermissionRationale();
                    } else {
                        fragment.requestStoragePermission();
                    }
                }
                break;
            case 10: {
                // Check if the only required permission has been granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.refreshCurrent();
                } else {
                    // Permission request was denied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, localPermission)) {
                        fragment.showPermissionRationale();
                    } else {
                        fragment.requestStoragePermission();
                    }
                }
            }
            break;
        }
    }

}
