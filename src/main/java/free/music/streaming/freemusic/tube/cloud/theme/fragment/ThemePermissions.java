/*
 * Requests read access to external storage for ThemeFragment under request code 15 and routes the
 * outcome. When access is granted the gallery opens. When it is refused, a rationale is shown if
 * Android asks for one, and the denied message otherwise.
 */
package free.music.streaming.freemusic.tube.cloud.theme.fragment;

import android.Manifest;
import android.support.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class ThemePermissions {

	private static final String[] PERMISSIONS = new String[]{
			Manifest.permission.READ_EXTERNAL_STORAGE
	};

	static void requestStoragePermission(@NonNull ThemeFragment fragment) {
		if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
			fragment.openGallery();
		} else {
			fragment.requestPermissions(PERMISSIONS, 15);
		}
	}

	static void handlePermissionResult(@NonNull ThemeFragment fragment,
	                                   int requestCode,
	                                   @NonNull int[] grantResults) {
		// Results for other request codes belong to other callers and are ignored.
		if (requestCode != 15) {
			return;
		}

		if (PermissionUtils.verifyPermissions(grantResults)) {
			fragment.openGallery();
			return;
		}

		if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
			fragment.showPermissionRationale();
		} else {
			fragment.showPermissionDenied();
		}
	}
}
