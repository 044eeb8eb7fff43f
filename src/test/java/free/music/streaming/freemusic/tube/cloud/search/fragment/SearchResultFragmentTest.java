package free.music.streaming.freemusic.tube.cloud.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.main.fragment.OnlinePlayListFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.Tabs;
import free.music.streaming.freemusic.tube.cloud.search.adapter.SoundCloudSearchAdapter;
import free.music.streaming.freemusic.tube.cloud.search.adapter.SoundCloudSearchPlayListAdapter;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J17: SoundCloud search results, songs paged twenty at a time and playlists by likes; playing, favouring, saving, empty and failed answers. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultFragmentTest {
    private final AppHost host = new AppHost();
    private MainActivity main;

    @After
    public void tearDown() {
        host.close();
    }

    private void search(String query) {
        main = Tabs.tab(host, Tabs.tab(host, Tabs.open(host, true), R.id.navigation_search), R.id.navigation_search);
        EditText edit = Tabs.top(main).getView().findViewById(R.id.search_edit);
        edit.setText(query);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    private RecyclerView results(Class<? extends SearchResultBaseFragment> type) throws InterruptedException {
        RecyclerView list = Tabs.find(main, type).getView().findViewById(R.id.search_music_result_recycler);
        Tabs.until(host, () -> list.findViewHolderForAdapterPosition(1) != null);
        return list;
    }

    private void click(RecyclerView list, int index, int id) {
        View row = list.findViewHolderForAdapterPosition(index + 1).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        host.settle();
    }

    @Test
    public void songsComeTwentyAPageAndPlay() throws Exception {
        search("e");
        RecyclerView list = results(SearchMusicResultFragment.class);
        List<?> songs = ((SoundCloudSearchAdapter) list.getAdapter()).getData();
        assertEquals(20, songs.size());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Tabs.until(host, () -> Tabs.text(list, main.getString(R.string.load_more_end)) != null);
        assertNotNull("paging ended", Tabs.text(list, main.getString(R.string.load_more_end)));
        assertEquals("the next page (offset 20) is empty", 20, songs.size());

        list.scrollToPosition(0);
        host.settle();
        click(list, 0, 0);
        assertEquals(songs.get(0), host.service(PlayService.class).getCurrentMusic());
        click(list, 1, R.id.search_result_item_favorite);
        assertTrue(DataStoreManager.getInstance().containsMusic((Music) songs.get(1)));
        click(list, 1, R.id.search_result_item_like);
        assertEquals(13, shadowOf(main).getLastRequestedPermission().requestCode & 0xffff);
    }

    @Test
    public void playlistsComeMostLikedFirstOpenAndAreSaved() throws Exception {
        search("o");
        RecyclerView list = results(SearchPlayListResultFragment.class);
        List<String> titles = new ArrayList<>();
        for (Object list1 : ((SoundCloudSearchPlayListAdapter) list.getAdapter()).getData()) titles.add(((IPlayList) list1).getDisPlayName());
        assertEquals(List.of("Top Songs", "Pop Hits", "Neon Rain (Album)", "Workout Rock", "Indie Roads", "Easy Mornings", "Daily Songs"), titles);

        IOnlinePlayList top = (IOnlinePlayList) ((SoundCloudSearchPlayListAdapter) list.getAdapter()).getData().get(0);
        click(list, 0, R.id.search_playlist_result_item_favorite);
        assertTrue(DataStoreManager.getInstance().containsOnlinePlayList(top));
        click(list, 0, R.id.search_playlist_result_item_favorite);
        Tabs.confirm(host);
        assertFalse(DataStoreManager.getInstance().containsOnlinePlayList(top));
        click(list, 0, 0);
        assertTrue(Tabs.top(main) instanceof OnlinePlayListFragment);
    }

    @Test
    public void emptyAndFailedAnswersShowTheirViews() throws Exception {
        search("zzz");
        View songs = Tabs.find(main, SearchMusicResultFragment.class).getView();
        Tabs.until(host, () -> songs.findViewById(R.id.no_songs_layout).getVisibility() == View.VISIBLE);
        assertNotNull(Tabs.text(songs, main.getString(R.string.search_no_result)));

        Properties dead = (Properties) System.getProperties().clone();
        host.server.stop();
        System.setProperties(dead);
        ((SearchMusicResultFragment) Tabs.find(main, SearchMusicResultFragment.class)).search(true, "rain");
        Tabs.until(host, () -> songs.findViewById(R.id.no_network_img).isShown());
        assertEquals(View.GONE, songs.findViewById(R.id.no_songs_layout).getVisibility());
    }
}
