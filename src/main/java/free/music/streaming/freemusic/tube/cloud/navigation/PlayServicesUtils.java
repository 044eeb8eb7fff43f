package free.music.streaming.freemusic.tube.cloud.navigation;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

/**
 * Google sign-in steps of the YouTube import; results return to the fragment with codes 1000
 * (account chosen), 1001 (Play Services fixed) and 1002 (access granted).
 */
public class PlayServicesUtils {

    public static boolean isPlayServicesAvailable(Fragment fragment) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(fragment.getContext()) == ConnectionResult.SUCCESS;
    }

    public static void checkPlayServices(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int code = availability.isGooglePlayServicesAvailable(activity);
        if (availability.isUserResolvableError(code)) {
            availability.getErrorDialog(activity, code, 1001).show();
        }
    }

    public static void launchConsent(Fragment fragment, UserRecoverableAuthIOException e) {
        fragment.startActivityForResult(e.getIntent(), 1002);
    }

    public static void launchSignIn(Fragment fragment, GoogleAccountCredential credential) {
        fragment.startActivityForResult(credential.newChooseAccountIntent(), 1000);
    }
}
