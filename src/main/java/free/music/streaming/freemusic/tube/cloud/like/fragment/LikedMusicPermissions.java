package free.music.streaming.freemusic.tube.cloud.like.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/**
 * Account-permission flow under request code 4. requestAccount and onRequestPermissionsResult must
 * use the same code.
 */
final class LikedMusicPermissions {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.GET_ACCOUNTS};

    /**
     * Starts the import if the account permission is already granted, otherwise requests it.
     */
    static void requestAccount(LikedMusicFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.startYoutubeImport();
        } else {
            fragment.requestPermissions(PERMISSIONS,4);
        }
    }

    /**
     * Handles the result of the account permission request; to be called from the fragment's
     * onRequestPermissionsResult.
     *
     * @param requestCode The request code passed to onRequestPermissionsResult
     * @param grantResults The grant results for the requested permissions
     */
    static void onRequestPermissionsResult(LikedMusicFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 4) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.startYoutubeImport();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
                fragment.showPermissionDialog();
            } else {
                fragment.requestAccountPermission();
            }
        }
    }

}
