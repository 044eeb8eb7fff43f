package free.music.streaming.freemusic.tube.cloud.equalizer;

import android.Manifest;

/**
 * Runs the record-audio permission flow for EqualizerFragment, using request code 2 on both sides.
 */
final class PermissionHelper {

    private final static String[] permissions = {Manifest.permission.RECORD_AUDIO};

    static void requestRecordAudio(EqualizerFragment fragment) {
        // If this check passes, the switch is turned on directly. Otherwise the permission is
        // requested.
        if (e.a.a_2.a(fragment.getActivity(), permissions)) {
            fragment.enableEqualizer();
        } else {
            fragment.requestPermissions(permissions, 2);
        }
    }

    static void onPermissionResult(EqualizerFragment fragment, int requestCode, int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode == 2) {
            if (e.a.a_2.a(grantResults)) {
                fragment.enableEqualizer();
            } else {
                // On refusal, this check chooses between the settings dialog and asking again.
                if (!e.a.a_2.a(fragment, permissions)) {
                    fragment.showSettingsDialog();
                } else {
                    fragment.showRecordPermissionDialog();
                }
            }
        }
    }
}
