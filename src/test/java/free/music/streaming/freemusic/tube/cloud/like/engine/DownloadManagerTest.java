package free.music.streaming.freemusic.tube.cloud.like.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.Screens;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.main.fragment.Pages;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.FileUtils;

/** J43 and J46: the like button downloads the song's stream, at the quality picked, to a file, files it in the DOWNLOAD playlist and notifies. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    private static List<Music> downloads() {
        return new DownloadPlayListRepository().getAllLiked().toBlocking().single();
    }

    @Test
    public void likeAsksAboutMobileDataThenDownloadsTheStreamNotifiesAndRefusesASecondLike() {
        shadowOf(host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.network(host, ConnectivityManager.TYPE_MOBILE);
        MainActivity main = Screens.start(host);
        View like = Screens.find(main.getWindow().getDecorView(), R.id.ib_like, null);
        like.performClick();
        host.settle();
        Screens.find(Screens.dialog(), R.id.action, null).performClick();
        host.settle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Waiting for Wi-Fi (download on Wi-Fi only)", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NotificationManager nm = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Screens.waitFor(host, () -> shadowOf(nm).getNotification(2) != null));
        assertFalse(AppPrefs.isWifiDownloadOnly());
        assertEquals("Added to downloads", ShadowToast.getTextOfLatestToast());
        File file = new File(FileUtils.getDownloadDir(), "Sunday Static - Sprint Home.mp4");
        Music song = downloads().get(0);
        assertEquals("Sunday Static - Sprint Home", song.getTitle());
        assertTrue(song.getDownloaded() && file.length() > 44);
        assertEquals(file.length(), song.getFileSize());
        assertTrue(shadowOf(nm).getNotification(3) == null);

        like.performClick();
        host.settle();
        Screens.find(Screens.dialog(), R.id.action, null).performClick();
        Screens.waitFor(host, () -> "Already in downloads".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Already in downloads", ShadowToast.getTextOfLatestToast());
        assertEquals(1, downloads().size());

        Pages.in(main.getWindow().getDecorView(), "Ocean Letters", R.id.ib_like).performClick();
        host.settle();
        Screens.tap(Screens.dialog(), "High");
        Screens.find(Screens.dialog(), R.id.action, null).performClick();
        assertTrue(Screens.waitFor(host, () -> downloads().size() == 2 && downloads().get(1).getDownloaded()));
        assertNotEquals("a High download differs from a Standard one", song.getFileSize(), downloads().get(1).getFileSize());
    }
}
