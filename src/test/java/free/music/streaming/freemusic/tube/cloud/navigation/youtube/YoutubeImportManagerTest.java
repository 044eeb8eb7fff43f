package free.music.streaming.freemusic.tube.cloud.navigation.youtube;

import static org.junit.Assert.assertEquals;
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

/** J47 and J54: the import asks for the accounts permission (explaining first when Android says so), signs in and imports. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeImportManagerTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void importAsksForAccountsSignsInAndSavesThePickedPlaylists() {
        shadowOf(android.accounts.AccountManager.get(host.app())).addAccount(new android.accounts.Account("me@example.com", "com.google"));
        MainActivity main = Screens.start(host);
        View screen = main.getWindow().getDecorView();
        Screens.find(screen, R.id.navigation_me, null).performClick();
        Screens.tap(screen, "Import YouTube playlists");
        shadowOf(host.app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS, true);
        assertEquals(Manifest.permission.GET_ACCOUNTS, Screens.answer(host, main, PackageManager.PERMISSION_DENIED));
        assertNotNull(Screens.find(Screens.dialog(), 0, "Allow access to your accounts to import YouTube playlists"));
        Screens.find(Screens.dialog(), R.id.dialog_permission_ok, null).performClick();
        Screens.answer(host, main, PackageManager.PERMISSION_GRANTED);
        android.content.Intent chooser = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(chooser, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra(android.accounts.AccountManager.KEY_ACCOUNT_NAME, "me@example.com"));
        Screens.waitFor(host, () -> Screens.dialog() != null && Screens.find(Screens.dialog(), 0, "Pop Hits") != null);
        assertNotNull(Screens.find(Screens.dialog(), 0, "Jazz After Dark"));
        Screens.find(Screens.dialog(), R.id.dialog_youtube_import_ok_txt, null).performClick();
        Screens.waitFor(host, () -> !YoutubeImportManager.getInstance().getImporting());
        java.util.List<String> saved = new java.util.ArrayList<>();
        for (free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList list : free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager.getInstance().getSession().getOnlinePlayListDao().loadAll()) {
            saved.add(list.getPlayListName());
        }
        assertEquals(java.util.Arrays.asList("Pop Hits", "Jazz After Dark"), saved);
    }
}
