package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.Screens;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.like.fragment.LikedMusicFragment;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.youtube.YoutubeImportManager;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;
import free.music.streaming.freemusic.tube.cloud.service.Playback;

/** J14: the Library tab lists the system, local, custom, imported and saved online playlists, opens, plays and deletes them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MyLibraryFragmentTest {
    private final AppHost host = new AppHost();
    private MainActivity main;
    private RecyclerView library;

    @After
    public void tearDown() {
        host.close();
    }

    private void open() {
        DaoSession db = DataStoreManager.getInstance().getSession();
        long now = System.currentTimeMillis();
        db.getPlayListDao().insert(new PlayList(null, "Road trip", now, now, "", LocalPlayListType.CUSTOM, 0L));
        db.getOnlinePlayListDao().insert(new OnlinePlayList(null, "Pop Hits", now, now, "", OnlinePlayListType.SOUND_CLOUD, 0L, "101", 6));
        db.getOnlinePlayListDao().insert(new OnlinePlayList(null, "Jazz After Dark", now, now, "", OnlinePlayListType.YOUTUBE_IMPORT, 0L, "103", 4));
        main = Tabs.tab(host, Tabs.open(host, true), R.id.navigation_library);
        library = Tabs.list(Tabs.find(main, MyLibraryFragment.class).getView());
    }

    private Bundle opened(String row) {
        Tabs.clickRow(host, library, row, 0);
        Fragment top = Tabs.top(main);
        main.getSupportFragmentManager().popBackStackImmediate();
        return top.getArguments();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (String line : AppHost.describe(library).split("\n")) {
            if (line.matches(".*#(tv_title|tv_name|tv_playlist) .*")) titles.add(line.replaceAll(".*\"(.*)\"", "$1"));
        }
        return titles;
    }

    @Test
    public void libraryListsEveryKindOfPlaylistAndOpensThem() {
        open();
        assertEquals(List.of("Download", "Local music", "Favorites", "Recently played", "My playlists (2)", "Road trip",
                "Jazz After Dark", "Favorite playlists (1)", "Pop Hits"), titles());
        assertEquals(LocalMusicFragment.class, opened("Local music").getSerializable("FRAGMENT_OPEN"));
        assertEquals(LikedMusicFragment.class, opened("Download").getSerializable("FRAGMENT_OPEN"));
        for (String list : new String[]{"Favorites", "Road trip", "Jazz After Dark", "Pop Hits"}) {
            assertTrue(list, ((IPlayList) opened(list).getParcelable("FRAGMENT_BUNDLE")).getDisPlayName().startsWith(list.substring(0, 3)));
        }
    }

    @Test
    public void theFavoritesRowCountsEachNewFavourite() throws Exception {
        open();
        for (String count : new String[]{"1 songs", "2 songs"}) {
            MusicUtils.toggleFavorite(Playback.song(count));
            Supplier<String> shown = () -> ((TextView) Pages.in(library, "Favorites", R.id.tv_count)).getText().toString();
            Tabs.until(host, () -> count.equals(shown.get()));
            assertEquals(count, shown.get());
        }
    }

    @Test
    public void listsPlayAndTheirMenusDeleteThem() throws Exception {
        open();
        PlayService play = host.service(PlayService.class);
        Tabs.clickRow(host, library, "Pop Hits", R.id.iv_play);
        Tabs.until(host, () -> play.getCurrentMusic() != null);
        assertEquals("Neon Rain", play.getCurrentMusic().getShowTitle());
        assertTrue(AppPrefs.getPlayingListId().contains("101"));

        Tabs.clickRow(host, library, "Road trip", R.id.iv_play_list_menu);
        Tabs.menu(host, main.getString(R.string.common_delete));
        Tabs.confirm(host);
        Tabs.clickRow(host, library, "Pop Hits", R.id.iv_play_list_menu);
        Tabs.menu(host, main.getString(R.string.common_delete));
        Tabs.confirm(host);
        Screens.answer(host, main, PackageManager.PERMISSION_GRANTED); // the storage request made at the start
        Tabs.clickRow(host, library, "Import YouTube playlists", R.id.library_youtube_import);
        assertEquals(Manifest.permission.GET_ACCOUNTS, Screens.answer(host, main, PackageManager.PERMISSION_GRANTED));
        assertTrue(YoutubeImportManager.getInstance().getImporting());
        assertNotNull(shadowOf(main).getNextStartedActivity());
        Tabs.clickRow(host, library, "Import YouTube playlists", R.id.youtube_import_close);
        assertTrue(PreferenceUtils.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIBRARY_CLOSE", false));
        assertEquals(List.of("Download", "Local music", "Favorites", "Recently played", "My playlists (1)", "Jazz After Dark"), titles());
    }
}
