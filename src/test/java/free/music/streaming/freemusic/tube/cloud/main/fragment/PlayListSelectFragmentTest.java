package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static free.music.streaming.freemusic.tube.cloud.LocalKit.MediaStoreFake.song;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.click;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.inRow;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.menu;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.songsIn;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.LocalKit;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;

/** J39 (a), J38: a song's "Add to playlist" picker adds it to a chosen or newly created playlist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayListSelectFragmentTest {
    private final AppHost host = new AppHost();
    private MainActivity main;

    @After
    public void tearDown() {
        host.close();
    }

    private View pick(String song) {
        click(host, inRow(main.getWindow().getDecorView(), song, R.id.iv_menu));
        menu(host, "Add to playlist");
        return LocalKit.shown(main, PlayListSelectFragment.class).getView();
    }

    private void name(String name) {
        View dialog = LocalKit.dialog();
        ((EditText) dialog.findViewById(R.id.create_playlist_et)).setText(name);
        tap(host, dialog, "OK");
    }

    @Test
    public void songIsAddedOnceToTheChosenPlaylist() {
        LocalKit.saved("Alpha Song", MusicType.LOCAL_MP3, song("Music/a.mp3", "Alpha Song", "Aria Vale", 200_000).getPath());
        PlayList trip = LocalKit.playlist("Road Trip");
        main = LocalKit.library(host);
        tap(host, main, "Local music");
        tap(host, pick("Alpha Song"), "Road Trip");
        assertEquals("Added to Road Trip", ShadowToast.getTextOfLatestToast());
        assertNull(LocalKit.shown(main, PlayListSelectFragment.class));
        assertEquals(List.of("Alpha Song"), songsIn(trip));
        tap(host, pick("Alpha Song"), "Road Trip");
        tap(host, pick("Alpha Song"), "Favorites");
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Alpha Song"), songsIn(trip));
        assertEquals(List.of("Alpha Song"), songsIn(LocalKit.playlist(LocalPlayListType.FAVORITE)));
    }

    @Test
    public void pickerCreatesAPlaylistForTheSongButNotOneWithAnEmptyOrTakenName() {
        LocalKit.saved("Alpha Song", MusicType.LOCAL_MP3, song("Music/a.mp3", "Alpha Song", "Aria Vale", 200_000).getPath());
        LocalKit.playlist("Road Trip");
        main = LocalKit.library(host);
        tap(host, main, "Local music");
        View picker = pick("Alpha Song");
        tap(host, picker, "New playlist");
        name("  ");
        assertEquals("Please enter a playlist name", ShadowToast.getTextOfLatestToast());
        tap(host, picker, "New playlist");
        name("Road Trip");
        assertEquals("Playlist Road Trip already exists", ShadowToast.getTextOfLatestToast());
        tap(host, picker, "New playlist");
        name("Chill");
        assertEquals("Added to Chill", ShadowToast.getTextOfLatestToast());
        assertNull(LocalKit.shown(main, PlayListSelectFragment.class));
        PlayList chill = DataStoreManager.getInstance().getSession().getPlayListDao().queryBuilder().where(PlayListDao.Properties.PlayListName.eq("Chill")).unique();
        assertEquals(LocalPlayListType.CUSTOM, chill.getLocalPlayListType());
        assertEquals(List.of("Alpha Song"), songsIn(chill));
    }
}
