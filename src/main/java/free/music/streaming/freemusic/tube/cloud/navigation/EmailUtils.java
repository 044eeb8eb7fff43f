package free.music.streaming.freemusic.tube.cloud.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import free.music.streaming.freemusic.tube.cloud.R;

public class EmailUtils {

    public static void sendEmail(Activity activity, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
