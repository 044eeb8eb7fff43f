/*
 * Requests WRITE_EXTERNAL_STORAGE under request code 7 and routes the outcome back to
 * MainActivity's callbacks. Already held means granted at once. A result under code 7 reports
 * granted if the results verify, denied when no rationale should be shown, and rationale
 * otherwise; any other code is ignored.
 */
package free.music.streaming.freemusic.tube.cloud.main.activity;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {

	private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

	static void requestStoragePermission(MainActivity mainActivity) {
		if (PermissionUtils.hasSelfPermissions((Context) mainActivity, storagePermissions)) {
			mainActivity.onStoragePermissionGranted();
		}
		else {
			ActivityCompat.requestPermissions(mainActivity, storagePermissions, 0x7);
		}
	}

	static void handlePermissionResult(MainActivity mainActivity, int requestCode, int[] results) {
		if (requestCode == 0x7) {
			if (PermissionUtils.verifyPermissions(results)) {
				mainActivity.onStoragePermissionGranted();
			}
			else if (!PermissionUtils.shouldShowRequestPermissionRationale(mainActivity, storagePermissions)) {
				mainActivity.onStoragePermissionDenied();
			}
			else {
				mainActivity.onStoragePermissionRationale();
			}
		}
	}
}
