/*
 * Lets the Me screen log in only once the get-accounts permission is held. checkAccounts logs in
 * directly or requests the permission with code 8, and handleAccountsResult, fed the fragment's
 * permission result, logs in on a grant.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class MePermissions {
    private static final String[] accountsPermission = new String[] {
            Manifest.permission.GET_ACCOUNTS
    };

    static void checkAccounts(MeFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(
                fragment.getActivity(),
                accountsPermission))
            fragment.loginIfNeeded();
        else
            fragment.requestPermissions(accountsPermission, 8);
    }

    static void handleAccountsResult(MeFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 8:
                // Check if the only required permission has been granted
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.loginIfNeeded();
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
