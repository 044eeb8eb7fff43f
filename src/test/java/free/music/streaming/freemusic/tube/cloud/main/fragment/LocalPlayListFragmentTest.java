package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static free.music.streaming.freemusic.tube.cloud.LocalKit.MediaStoreFake.song;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.click;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.menu;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.screen;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.songsIn;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.LocalKit;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J39 (b), J40: a playlist's page adds songs from a source list, manages them, and is edited or deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class LocalPlayListFragmentTest {
    private static final String[] TITLES = {"Alpha Song", "Beta Song", "Gamma Song"};
    private final AppHost host = new AppHost();
    private final List<Music> songs = new ArrayList<>();
    private MainActivity main;
    private PlayList trip;

    @After
    public void tearDown() {
        host.close();
    }

    /** Three local songs, the playlist holding the first {@code held} of them, its page open. */
    private View open(int held) {
        for (int i = 0; i < 3; i++) {
            songs.add(LocalKit.saved(TITLES[i], MusicType.LOCAL_MP3, song("Music/" + i + ".mp3", TITLES[i], "Aria Vale", 200_000).getPath()));
        }
        trip = LocalKit.playlist("Road Trip");
        for (int i = 0; i < held; i++) {
            DataStoreManager.getInstance().getSession().getPlayMusicTableDao().insert(new PlayMusicTable(null, trip.getPlayListId(), i, i, songs.get(i).getMusicId()));
        }
        main = LocalKit.library(host);
        tap(host, main, "Road Trip");
        return LocalKit.shown(main, LocalPlayListFragment.class).getView();
    }

    private void playlistMenu(View page, String item) {
        click(host, page.findViewById(R.id.iv_favorite_playlist));
        menu(host, item);
    }

    /** The titles the list shows, top to bottom. */
    private static List<String> shown(View page) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String title : TITLES) if (Tabs.text(list.getChildAt(i), title) != null) titles.add(title);
        }
        return titles;
    }

    @Test
    public void addSongsPicksFromLocalMusicAndSkipsSongsAlreadyThere() {
        View page = open(0);
        assertTrue(screen(main).contains("\"No songs in this playlist\""));
        playlistMenu(page, "Add songs");
        tap(host, main, "Local music");
        View picker = LocalKit.shown(main, AddSelectedMusicFragment.class).getView();
        tap(host, picker, "Alpha Song");
        tap(host, picker, "Gamma Song");
        assertTrue(screen(main).contains("\"2 selected\""));
        tap(host, picker, "Add");
        assertEquals("Songs added", ShadowToast.getTextOfLatestToast());
        assertNull(LocalKit.shown(main, SelectPlayListFragment.class));
        assertEquals(List.of("Alpha Song", "Gamma Song"), songsIn(trip));
        assertEquals(List.of("Gamma Song", "Alpha Song"), shown(page));
        playlistMenu(page, "Add songs");
        tap(host, main, "Local music");
        picker = LocalKit.shown(main, AddSelectedMusicFragment.class).getView();
        tap(host, picker, "Alpha Song");
        tap(host, picker, "Add");
        assertEquals("Songs are already in the playlist", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Alpha Song", "Gamma Song"), songsIn(trip));
    }

    @Test
    public void batchManagerReordersRemovesAndCopiesSongs() {
        View page = open(3);
        PlayList chill = LocalKit.playlist("Chill");
        assertEquals(List.of("Alpha Song", "Beta Song", "Gamma Song"), shown(page));
        playlistMenu(page, "Batch manage");
        View manager = LocalKit.shown(main, PlayMusicManagerFragment.class).getView();
        LocalKit.drag(host, LocalKit.inRow(manager, "Gamma Song", R.id.sort_btn), -1.5f);
        main.onBackPressed();
        host.settle();
        assertEquals(List.of("Alpha Song", "Gamma Song", "Beta Song"), shown(page));

        playlistMenu(page, "Batch manage");
        manager = LocalKit.shown(main, PlayMusicManagerFragment.class).getView();
        tap(host, manager, "Beta Song");
        assertTrue(screen(main).contains("\"1 selected\""));
        click(host, manager.findViewById(R.id.delete_selected_parent));
        tap(host, LocalKit.dialog(), "Delete");
        assertEquals(List.of("Alpha Song", "Gamma Song"), songsIn(trip));
        assertEquals(List.of("Alpha Song", "Gamma Song"), shown(page));
        assertTrue(new File(songs.get(1).getPath()).exists());

        playlistMenu(page, "Batch manage");
        manager = LocalKit.shown(main, PlayMusicManagerFragment.class).getView();
        tap(host, manager, "Alpha Song");
        click(host, manager.findViewById(R.id.add_playlist_parent));
        tap(host, LocalKit.shown(main, PlayListSelectFragment.class).getView(), "Chill");
        assertNull(LocalKit.shown(main, PlayMusicManagerFragment.class));
        assertEquals(List.of("Alpha Song"), songsIn(chill));
        assertEquals(List.of("Alpha Song", "Gamma Song"), songsIn(trip));
    }

    private void rename(View editor, String name) {
        EditText input = editor.findViewById(R.id.tv_name);
        input.setText(name);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.settle();
    }

    @Test
    public void editRenamesWithoutTakingANameThenThePlaylistIsDeleted() {
        View page = open(1);
        LocalKit.playlist("Chill");
        playlistMenu(page, "Edit playlist");
        View edit = LocalKit.shown(main, PlayListEditFragment.class).getView();
        assertEquals("Road Trip", ((EditText) edit.findViewById(R.id.tv_name)).getText().toString());
        rename(edit, "Chill");
        assertEquals("Playlist Chill already exists", ShadowToast.getTextOfLatestToast());
        rename(edit, " ");
        assertEquals("Please enter a playlist name", ShadowToast.getTextOfLatestToast());
        rename(edit, "Long Drive");
        assertEquals("Long Drive", stored().getPlayListName());
        main.onBackPressed();
        host.settle();
        playlistMenu(page, "Delete");
        tap(host, LocalKit.dialog(), "Delete");
        assertNull(stored());
        assertNull(LocalKit.shown(main, LocalPlayListFragment.class));
        String shown = screen(main);
        assertTrue(shown, shown.contains("\"Chill\"") && !shown.contains("Long Drive") && !shown.contains("Road Trip"));
    }

    @Test
    public void coverIsPickedCroppedAndStored() throws Exception {
        View page = open(1);
        playlistMenu(page, "Edit playlist");
        File picture = new File(host.app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(host, LocalKit.shown(main, PlayListEditFragment.class).getView().findViewById(R.id.edit_pic));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.settle();
        tap(host, LocalKit.shown(main, CropImageFragment.class).getView(), "OK");
        LocalKit.until(host, "cover stored", () -> !stored().getCoverPath().isEmpty());
        assertTrue(new File(stored().getCoverPath()).length() > 0);
        assertNull(LocalKit.shown(main, CropImageFragment.class));
    }

    private PlayList stored() {
        return DataStoreManager.getInstance().getSession().getPlayListDao().load(trip.getPlayListId());
    }

    @Test
    public void playOnTheEmptyRecentListOpensNoSongPicker() {
        main = LocalKit.library(host);
        tap(host, main, "Recently played");
        click(host, LocalKit.shown(main, LocalPlayListFragment.class).getView().findViewById(R.id.play));
        assertNull(LocalKit.shown(main, SelectPlayListFragment.class));
    }

    @Test
    public void songTapPlaysTheListAndItsMenuSharesAndRemoves() {
        View page = open(2);
        tap(host, page, "Beta Song");
        assertEquals("Beta Song", host.service(PlayService.class).getCurrentMusic().getTitle());
        assertEquals(trip.getPlayingListId(), AppPrefs.getPlayingListId());
        click(host, LocalKit.inRow(page, "Alpha Song", R.id.iv_menu));
        menu(host, "Share");
        assertTrue(((Intent) shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("https://link.example/share"));
        click(host, LocalKit.inRow(page, "Alpha Song", R.id.iv_menu));
        menu(host, "Remove");
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Beta Song"), songsIn(trip));
        assertEquals(List.of("Beta Song"), shown(page));
    }
}
