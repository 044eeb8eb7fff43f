package free.music.streaming.freemusic.tube.cloud.like.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.Screens;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.FileUtils;
import free.music.streaming.freemusic.tube.cloud.play.PlayBannerActivity;

/** J45: songs liked offline wait in the queue as failed; its manager drops one, resuming downloads the other. */
@RunWith(RobolectricTestRunner.class)
public class LikingMusicFragmentTest {
    private final AppHost host = new AppHost();
    private final NotificationManager nm = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void tearDown() {
        host.close();
    }

    private void like(ViewGroup daily, int row) {
        daily.getChildAt(row).findViewById(R.id.ib_like).performClick();
        host.settle();
        Screens.find(Screens.dialog(), R.id.action, null).performClick();
        assertTrue(Screens.waitFor(host, () -> shadowOf(nm).getNotification(2) != null));
    }

    private static String text(View screen, int id) {
        return ((TextView) Screens.find(screen, id, null)).getText().toString();
    }

    @Test
    public void offlineLikesQueueAsFailedTheManagerDropsOneAndResumingDownloadsTheOther() throws Exception {
        shadowOf(host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.network(host, ConnectivityManager.TYPE_WIFI);
        MainActivity main = Screens.start(host);
        ViewGroup daily = (ViewGroup) Screens.find(main.getWindow().getDecorView(), R.id.ib_like, null).getParent().getParent();
        like(daily, 0);
        nm.cancel(2);
        Screens.network(host, -1);
        like(daily, 1);
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        like(daily, 2);
        shadowOf(nm).getNotification(2).contentIntent.send();
        host.settle();
        View screen = host.follow(main, PlayBannerActivity.class).getWindow().getDecorView();
        assertEquals("2 downloads paused", text(screen, R.id.tv_download_count));

        Screens.find(screen, R.id.download_queue, null).performClick();
        host.settle();
        assertEquals("2 songs", text(screen, R.id.tv_count));
        assertEquals("Download failed", text(screen, R.id.tv_status));
        Screens.find(screen, R.id.iv_manager, null).performClick();
        host.settle();
        ((ViewGroup) Screens.find(screen, R.id.recyclerView, null)).getChildAt(0).performClick();
        String dropped = text(screen, R.id.tv_artist);
        Screens.find(screen, R.id.delete_selected_parent, null).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(host, () -> Screens.find(screen, R.id.iv_download, null) != null && "1 songs".equals(text(screen, R.id.tv_count))));
        String kept = text(screen, R.id.tv_name);

        Screens.network(host, ConnectivityManager.TYPE_WIFI);
        Screens.find(screen, R.id.iv_download, null).performClick();
        assertTrue(Screens.waitFor(host, () -> "0 songs".equals(text(screen, R.id.tv_count))));
        String files = Arrays.toString(new File(FileUtils.getDownloadDir()).list());
        assertTrue(files, files.contains(kept) && !files.contains(dropped));
    }
}
