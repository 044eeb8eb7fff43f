package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.Manifest;

import free.music.streaming.freemusic.tube.cloud.data.IPlayList;

import permissions.dispatcher.PermissionUtils;

/**
 * Storage permission checks for BasePlayListFragment. Request code 1 leads to openLikeAll and code
 * 0 to downloadCurrentMusic, both on the first check and on the result.
 */
final class PlayListPermissions {
    private static final String[] playListStoragePermission = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] localStoragePermission = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Request code 1 must match the first case in handlePermissionResult.
     */
    static <D extends IPlayList> void checkPlayListStorage(BasePlayListFragment<D> fragment) {
        if (PermissionUtils.hasSelfPermissions(
                fragment.getActivity(),
                playListStoragePermission))
            fragment.openLikeAll();
        else
            // Do not have permission, request it now
            fragment.requestPermissions(playListStoragePermission, 1);
    }

    /**
     * Request code 0 must match the second case in handlePermissionResult.
     */
    static <D extends IPlayList> void checkLocalStorage(BasePlayListFragment<D> fragment) {
        if (PermissionUtils.hasSelfPermissions(
                fragment.getActivity(),
                localStoragePermission))
            fragment.downloadCurrentMusic();
        else
            // Do not have permission, request it now
            fragment.requestPermissions(localStoragePermission, 0);
    }

    /**
     * Other request codes are ignored. On denial, showStoragePermissionDialog runs when no
     * rationale should be shown, otherwise requestStoragePermission is called.
     */
    static <D extends IPlayList> void handlePermissionResult(BasePlayListFragment<D> fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Check if the only required permission has been granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.openLikeAll();
                } else {
                    // Permission request was denied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, playListStoragePermission)) {
                        fragment.showStoragePermissionDialog();
                    } else {
                        fragment.requestStoragePermission();
                    }
                }
                break;
            case 0: {
                // Check if the only required permission has been granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.downloadCurrentMusic();
                } else {
                    // Permission request was denied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, localStoragePermission)) {
                        fragment.showStoragePermissionDialog();
                    } else {
                        fragment.requestStoragePermission();
                    }
                }
            }
            break;
        }
    }

}
