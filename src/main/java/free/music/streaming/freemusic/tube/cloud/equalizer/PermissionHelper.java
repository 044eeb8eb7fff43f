/*
 * Handles the RECORD_AUDIO request for EqualizerFragment with request code 2. If the permission is
 * already held, the equalizer is enabled at once; otherwise the system dialog is shown and its
 * result comes back here through onRequestPermissionsResult.
 */
package free.music.streaming.freemusic.tube.cloud.equalizer;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class PermissionHelper {

    private final static String[] permissions = {Manifest.permission.RECORD_AUDIO};

    static void requestRecordAudio(EqualizerFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), permissions)) {
            fragment.enableEqualizer();
        } else {
            fragment.requestPermissions(permissions, 2);
        }
    }

    static void onPermissionResult(EqualizerFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 2) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.enableEqualizer();
            } else {
                // When no rationale would be shown, e.g. after the user chose not to be asked
                // again, the settings dialog is offered; otherwise the rationale dialog lets the
                // user request again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, permissions)) {
                    fragment.showSettingsDialog();
                } else {
                    fragment.showRecordPermissionDialog();
                }
            }
        }
    }
}
