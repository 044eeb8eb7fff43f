package free.music.streaming.freemusic.tube.cloud.like.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.Screens;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.FileUtils;
import free.music.streaming.freemusic.tube.cloud.play.PlayBannerActivity;

/** J45: the downloaded notification opens the download centre, which lists the song; its manager deletes it. */
@RunWith(RobolectricTestRunner.class)
public class LikedMusicFragmentTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void downloadedNotificationOpensTheCentreWhoseManagerDeletesTheSong() throws Exception {
        shadowOf(host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.network(host, ConnectivityManager.TYPE_WIFI);
        MainActivity main = Screens.start(host);
        Screens.find(main.getWindow().getDecorView(), R.id.ib_like, null).performClick();
        host.settle();
        Screens.find(Screens.dialog(), R.id.action, null).performClick();
        NotificationManager nm = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Screens.waitFor(host, () -> shadowOf(nm).getNotification(2) != null));
        shadowOf(nm).getNotification(2).contentIntent.send();
        host.settle();
        PlayBannerActivity centre = host.follow(main, PlayBannerActivity.class);
        View screen = centre.getWindow().getDecorView();
        assertNotNull(Screens.find(screen, 0, "Download"));
        assertNotNull(Screens.find(screen, 0, "Sprint Home"));
        assertNotNull(Screens.find(screen, 0, "Play all (1)"));
        assertNull("the YouTube import banner hides the manager", Screens.find(screen, R.id.iv_manager, null));

        Screens.find(screen, R.id.youtube_import_close, null).performClick();
        Screens.find(screen, R.id.iv_manager, null).performClick();
        host.settle();
        Screens.find(screen, R.id.select_all, null).performClick();
        Screens.find(screen, R.id.delete_selected_parent, null).performClick();
        AlertDialog confirm = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File file = new File(FileUtils.getDownloadDir(), "Sunday Static - Sprint Home.mp4");
        assertTrue(Screens.waitFor(host, () -> Screens.find(screen, 0, "Sprint Home") == null));
        assertFalse(file.exists());
        assertNotNull(Screens.find(screen, R.id.empty_layout, null));
        assertNotNull(Screens.find(screen, 0, "No downloads yet"));
    }
}
