package free.music.streaming.freemusic.tube.cloud.navigation.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.Screens;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;

/** J47 and J54: the import asks for the accounts permission (explaining first when Android says so), then checks for Play services. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeImportManagerTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void importAsksForAccountsThenStopsWithGooglesNoticeWithoutPlayServices() {
        MainActivity main = Screens.start(host);
        View screen = main.getWindow().getDecorView();
        Screens.find(screen, R.id.navigation_me, null).performClick();
        Screens.tap(screen, "Import YouTube playlists");
        shadowOf(host.app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS, true);
        assertEquals(Manifest.permission.GET_ACCOUNTS, Screens.answer(host, main, PackageManager.PERMISSION_DENIED));
        assertNotNull(Screens.find(Screens.dialog(), 0, "Allow access to your accounts to import YouTube playlists"));
        Screens.find(Screens.dialog(), R.id.dialog_permission_ok, null).performClick();
        Screens.answer(host, main, PackageManager.PERMISSION_GRANTED);
        assertNotNull(Screens.find(Screens.dialog(), 0, "Free Music won't run without Google Play services, which are not supported by your device."));
        assertFalse("the import can start again", YoutubeImportManager.getInstance().getImporting());
    }
}
