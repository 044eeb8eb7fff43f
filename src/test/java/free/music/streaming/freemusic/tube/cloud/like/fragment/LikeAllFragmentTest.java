package free.music.streaming.freemusic.tube.cloud.like.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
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

/** J44 and J54: batch download from a playlist, behind the storage permission (denied: settings; granted: the list). */
@RunWith(RobolectricTestRunner.class)
public class LikeAllFragmentTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void batchLikeAsksForStorageThenDownloadsTheSelectedSongs() {
        Screens.network(host, ConnectivityManager.TYPE_WIFI);
        MainActivity main = Screens.start(host);
        View screen = main.getWindow().getDecorView();
        Screens.find(screen, R.id.tv_see_more, null).performClick();
        host.settle();
        Screens.find(screen, R.id.iv_like_batch, null).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, Screens.answer(host, main, PackageManager.PERMISSION_DENIED));
        assertNotNull(Screens.find(Screens.dialog(), 0, "Permission needed"));
        assertNotNull(Screens.find(Screens.dialog(), 0, "Allow storage access to download songs"));
        Screens.find(Screens.dialog(), R.id.dialog_permission_ok, null).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        Screens.find(screen, R.id.iv_like_batch, null).performClick();
        Screens.answer(host, main, PackageManager.PERMISSION_GRANTED);
        assertNotNull(Screens.find(screen, 0, "0 selected"));
        int songs = ((RecyclerView) Screens.find(screen, R.id.recyclerView, null)).getAdapter().getItemCount();
        Screens.find(screen, R.id.select_all, null).performClick();
        assertNotNull(Screens.find(screen, 0, songs + " selected"));
        Screens.find(screen, R.id.delete_selected_parent, null).performClick();
        host.settle();
        Screens.find(Screens.dialog(), R.id.action, null).performClick();
        File dir = new File(FileUtils.getDownloadDir());
        assertTrue(Screens.waitFor(host, () -> dir.list() != null && dir.list().length == songs));
        assertNotNull("the page closes", Screens.find(screen, R.id.iv_like_batch, null));
    }
}
