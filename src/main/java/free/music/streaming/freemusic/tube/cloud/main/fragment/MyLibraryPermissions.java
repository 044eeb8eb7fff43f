/*
 * Keeps the library screen's YouTube import behind the get-accounts permission. checkAccounts
 * starts the import right away or requests the permission with code 9, and handleAccountsResult,
 * given the fragment's result, starts it on a grant.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class MyLibraryPermissions {
    private static final String[] accountsPermission = new String[] {
            Manifest.permission.GET_ACCOUNTS
    };

    static void checkAccounts(MyLibraryFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(
                fragment.getActivity(),
                accountsPermission))
            fragment.startYoutubeImport();
        else
            fragment.requestPermissions(accountsPermission, 9);
    }

    /**
     * Results with a code other than 9 do nothing. A denial leads to the fragment's dialog when no
     * rationale is due, or to requestAccountPermission otherwise.
     */
    static void handleAccountsResult(MyLibraryFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 9:
                // Check if the only required permission has been granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.startYoutubeImport();
                } else {
                    // Permission request was denied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, accountsPermission)) {
                        fragment.showAccountPermissionDialog();
                    } else {
                        fragment.requestAccountPermission();
                    }
                }
                break;
        }
    }

}
