package free.music.streaming.freemusic.tube.cloud.like.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/**
 * Same flow under request code 5, which differs from the 4 used by LikedMusicPermissions. Both
 * methods here must agree on it.
 */
final class LikingMusicPermissions {

    private static final String[] PERMISSIONS = new String[]{Manifest.permission.GET_ACCOUNTS};

    /**
     * Starts the import if the account permission is already granted, otherwise requests it.
     */
    static void requestAccount(LikingMusicFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.startYoutubeImport();
        } else {
            fragment.requestPermissions(PERMISSIONS,5);
        }
    }

    /**
     * Handles the result of the account permission request; to be called from the fragment's
     * onRequestPermissionsResult.
     *
     * @param requestCode The request code passed to onRequestPermissionsResult
     * @param grantResults The grant results for the requested permissions
     */
    static void onRequestPermissionsResult(LikingMusicFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 5) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.startYoutubeImport();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
                fragment.showPermissionDenied();
            } else {
                fragment.requestAccountPermission();
            }
        }
    }

}
