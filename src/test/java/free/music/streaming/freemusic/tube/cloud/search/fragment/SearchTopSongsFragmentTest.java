package free.music.streaming.freemusic.tube.cloud.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.like.engine.StreamQualityDialog;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.main.fragment.PlayListSelectFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.Tabs;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.play.WebActivity;
import free.music.streaming.freemusic.tube.cloud.search.adapter.SearchTopSongsAdapter;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J13: the "Search" tab lists the top songs of the first banner; they play, and their buttons act. */
@RunWith(RobolectricTestRunner.class)
public class SearchTopSongsFragmentTest {
    private final AppHost host = new AppHost();
    private MainActivity main;
    private SearchTopSongsFragment tab;
    private RecyclerView list;

    @After
    public void tearDown() {
        host.close();
    }

    private List<Music> open() throws InterruptedException {
        main = Tabs.tab(host, Tabs.open(host, true), R.id.navigation_search);
        tab = Tabs.find(main, SearchTopSongsFragment.class);
        list = Tabs.list(tab.getView());
        Tabs.until(host, () -> list.findViewHolderForAdapterPosition(1) != null);
        return ((SearchTopSongsAdapter) list.getAdapter()).getData();
    }

    private void click(int index, int id) {
        View row = list.findViewHolderForAdapterPosition(index + 1).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        host.settle();
    }

    @Test
    public void tabListsTopSongsThatPlayAndItsSearchBoxOpensSearch() throws Exception {
        List<Music> songs = open();
        assertEquals(12, songs.size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_toolbar_layout).getVisibility());
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_number)).getText().toString());
        assertEquals(songs.get(0).getShowTitle(), ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(Tabs.text(list, main.getString(R.string.search_top_songs)));

        PlayService play = host.service(PlayService.class);
        click(1, 0);
        assertEquals(songs.get(1), play.getCurrentMusic());
        assertEquals(12, play.getPlayList().size());
        PreferenceUtils.putBoolean("DOWN_ENABLE", false);
        click(0, 0);
        assertNotNull(Tabs.started(main, WebActivity.class.getName()));

        main.findViewById(R.id.search_toolbar_layout).performClick();
        host.settle();
        assertTrue(Tabs.top(main) instanceof SearchFragment);
    }

    @Test
    public void songsCanBeFavouredSharedQueuedAddedAndDownloaded() throws Exception {
        Music song = open().get(0);
        click(0, R.id.iv_favorite);
        assertTrue(DataStoreManager.getInstance().containsMusic(song));
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_favorite).isSelected());
        click(0, R.id.iv_favorite);
        assertFalse(DataStoreManager.getInstance().containsMusic(song));

        click(0, R.id.iv_menu);
        Tabs.menu(host, main.getString(R.string.app_share));
        Intent share = Tabs.started(main, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://share.example/app"));
        click(0, R.id.iv_menu);
        Tabs.menu(host, main.getString(R.string.common_next_song));
        assertTrue(host.service(PlayService.class).getPlayList().contains(song));
        click(0, R.id.iv_menu);
        Tabs.menu(host, main.getString(R.string.play_list_add_to_play_list));
        assertTrue(Tabs.top(main) instanceof PlayListSelectFragment);

        click(0, R.id.iv_like);
        assertEquals(14, shadowOf(main).getLastRequestedPermission().requestCode & 0xffff);
        shadowOf(host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tab.onRequestPermissionsResult(14, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        host.settle();
        assertNotNull("download quality asked for", Tabs.find(main, StreamQualityDialog.class));
    }
}
