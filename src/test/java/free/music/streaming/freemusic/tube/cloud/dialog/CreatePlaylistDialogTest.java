package free.music.streaming.freemusic.tube.cloud.dialog;

import static free.music.streaming.freemusic.tube.cloud.LocalKit.screen;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.LocalKit;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.main.fragment.LocalPlayListFragment;

/** J38: a playlist created from the Library is stored and opened; empty and taken names are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CreatePlaylistDialogTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    private void create(MainActivity main, String name) {
        LocalKit.click(host, main.findViewById(R.id.add_playlist_btn));
        View dialog = LocalKit.dialog();
        ((EditText) dialog.findViewById(R.id.create_playlist_et)).setText(name);
        tap(host, dialog, "OK");
    }

    private static long custom(String name) {
        return DataStoreManager.getInstance().getSession().getPlayListDao().queryBuilder()
                .where(PlayListDao.Properties.PlayListName.eq(name), PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.CUSTOM.ordinal())).count();
    }

    @Test
    public void createdPlaylistIsStoredOpenedAndListed() {
        MainActivity main = LocalKit.library(host);
        create(main, "Road Trip");
        assertEquals(1, custom("Road Trip"));
        assertEquals("Road Trip", ShadowToast.getTextOfLatestToast());
        LocalPlayListFragment opened = LocalKit.shown(main, LocalPlayListFragment.class);
        assertTrue(opened.isVisible());
        assertEquals("Road Trip", ((CollapsingToolbarLayout) opened.getView().findViewById(R.id.collapsing_toolbar)).getTitle());
        main.onBackPressed();
        host.settle();
        String shown = screen(main);
        assertTrue(shown, shown.contains("\"My playlists (1)\"") && shown.contains("\"Road Trip\""));
    }

    @Test
    public void emptyAndTakenNamesAreRefused() {
        MainActivity main = LocalKit.library(host);
        create(main, "   ");
        assertEquals("Please enter a playlist name", ShadowToast.getTextOfLatestToast());
        create(main, "Road Trip");
        main.onBackPressed();
        host.settle();
        create(main, "Road Trip");
        assertEquals("Playlist Road Trip already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(1, custom("Road Trip"));
    }
}
