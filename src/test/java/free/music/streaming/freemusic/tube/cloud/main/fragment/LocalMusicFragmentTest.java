package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static free.music.streaming.freemusic.tube.cloud.LocalKit.MediaStoreFake.song;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.click;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.inRow;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.menu;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.screen;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.LocalKit;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.CommonTitleFragment;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J37: the local music list plays, queues, shares and deletes songs, alone or several at once. */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicFragmentTest {
    private final AppHost host = new AppHost();
    private final File[] files = new File[3];
    private MainActivity main;

    @After
    public void tearDown() {
        host.close();
    }

    private void localMusic(boolean withSongs) {
        String[] titles = {"Alpha Song", "Beta Song", "Gamma Song"};
        for (int i = 0; withSongs && i < 3; i++) {
            files[i] = song("Music/" + i + ".mp3", titles[i], "Aria Vale", 200_000);
            LocalKit.saved(titles[i], MusicType.LOCAL_MP3, files[i].getPath());
        }
        main = LocalKit.library(host);
        tap(host, main, "Local music");
    }

    private static List<String> titles(List<Music> songs) {
        List<String> titles = new ArrayList<>();
        for (Music music : songs) titles.add(music.getTitle());
        return titles;
    }

    private static List<String> stored() {
        return titles(DataStoreManager.getInstance().getSession().getMusicDao().loadAll());
    }

    @Test
    public void localMusicPlaysAllOrOneAndItsMenuQueuesSharesAndDeletes() {
        localMusic(true);
        PlayService player = host.service(PlayService.class);
        click(host, main.findViewById(R.id.iv_play_all));
        assertEquals("Alpha Song", player.getCurrentMusic().getTitle());
        assertEquals("LOCAL_PLAY_LIST_ID", AppPrefs.getPlayingListId());
        tap(host, main, "Beta Song");
        assertEquals("Beta Song", player.getCurrentMusic().getTitle());

        click(host, inRow(main.getWindow().getDecorView(), "Alpha Song", R.id.iv_menu));
        menu(host, "Play next");
        assertEquals(List.of("Alpha Song", "Beta Song", "Alpha Song", "Gamma Song"), titles(player.getPlayList()));

        click(host, inRow(main.getWindow().getDecorView(), "Alpha Song", R.id.iv_menu));
        menu(host, "Share");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("https://app-share.example/get"));

        click(host, inRow(main.getWindow().getDecorView(), "Alpha Song", R.id.iv_menu));
        menu(host, "Delete");
        tap(host, LocalKit.dialog(), "Delete");
        assertFalse(files[0].exists());
        assertEquals(List.of("Beta Song", "Gamma Song"), stored());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(main).contains("Play all (2)"));
    }

    @Test
    public void managerDeletesTheFilesOfSelectedSongsOrAddsThemToAPlaylist() {
        localMusic(true);
        click(host, main.findViewById(R.id.iv_manager));
        LocalMusicManagerFragment manager = LocalKit.shown(main, LocalMusicManagerFragment.class);
        View page = manager.getView();
        click(host, page.findViewById(R.id.select_all));
        assertTrue(screen(main).contains("\"3 selected\""));
        click(host, page.findViewById(R.id.select_all));
        assertTrue(screen(main).contains("\"0 selected\""));
        click(host, page.findViewById(R.id.delete_selected_parent));
        assertEquals(null, LocalKit.dialog());
        tap(host, page, "Alpha Song");
        tap(host, page, "Gamma Song");
        assertTrue(screen(main).contains("\"2 selected\""));
        click(host, page.findViewById(R.id.delete_selected_parent));
        tap(host, LocalKit.dialog(), "Delete");
        assertFalse(files[0].exists() || files[2].exists());
        assertTrue(files[1].exists());
        assertEquals(List.of("Beta Song"), stored());
        String shown = screen(main);
        assertTrue(shown, shown.contains("Play all (1)") && !shown.contains("Alpha Song"));
        PlayList trip = LocalKit.playlist("Road Trip");
        click(host, main.findViewById(R.id.iv_manager));
        page = LocalKit.shown(main, LocalMusicManagerFragment.class).getView();
        tap(host, page, "Beta Song");
        click(host, page.findViewById(R.id.add_playlist_parent));
        tap(host, LocalKit.shown(main, PlayListSelectFragment.class).getView(), "Road Trip");
        assertEquals(List.of("Beta Song"), LocalKit.songsIn(trip));
    }

    @Test
    public void emptyLocalMusicLeadsHome() {
        localMusic(false);
        tap(host, main, "The play queue is empty");
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeFragment.class.getName(), home.getStringExtra("FRAGMENT_OPEN"));
        assertEquals(null, LocalKit.shown(main, CommonTitleFragment.class));
    }
}
