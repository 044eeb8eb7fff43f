package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J25: an online play list's page: header, play all, favourite, paging, a failed load, and each kind of list. */
@RunWith(RobolectricTestRunner.class)
public class OnlinePlayListFragmentTest {
    private final AppHost host = new AppHost();
    private final Pages p = new Pages(host);

    @After
    public void tearDown() {
        host.close();
    }

    private IOnlinePlayList shown() {
        return (IOnlinePlayList) ((OnlinePlayListFragment) p.top()).playList;
    }

    @Test
    public void aBannersListPlaysAllPagesToItsEndAndIsKeptAsFavourite() {
        p.start(true);
        ViewPager banners = p.homeRow(2).findViewById(R.id.view_pager);
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) p.tap(banners.getChildAt(i));
        }
        assertEquals(OnlinePlayListType.LOCAL_BANNER, shown().getOnlinePlayListType());
        String name = shown().getDisPlayName();
        p.until("songs", () -> p.rows().size() == 12);
        assertTrue(p.root().findViewById(R.id.iv_like_batch).isShown());
        RecyclerView list = p.root().findViewById(R.id.recyclerView);
        list.scrollToPosition(12);
        p.until("end of the list", () -> p.root().findViewById(R.id.load_more_load_end_view) != null
                && p.root().findViewById(R.id.load_more_load_end_view).isShown());
        assertEquals(12, p.rows().size());

        p.tap(p.root().findViewById(R.id.play));
        PlayService service = host.service(PlayService.class);
        p.until("plays all", service::isPlaying);
        assertEquals(shown().getPlayingListId(), AppPrefs.getPlayingListId());
        assertEquals(12, service.getPlayList().size());

        View favourite = p.root().findViewById(R.id.iv_favorite_playlist);
        IOnlinePlayList playList = shown();
        p.tap(favourite);
        p.until("kept", () -> DataStoreManager.getInstance().containsOnlinePlayList(playList));
        assertTrue(favourite.isSelected());
        p.back();
        p.tap(p.main.findViewById(R.id.navigation_library));
        p.until("in the library", () -> Pages.text(p.root(), name) != null);
        p.tap(p.root(), name);
        p.tap(p.root().findViewById(R.id.iv_favorite_playlist));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        p.until("no longer kept", () -> !DataStoreManager.getInstance().containsOnlinePlayList(playList));
        assertFalse(p.root().findViewById(R.id.iv_favorite_playlist).isSelected());
    }

    @Test
    public void aListThatFailedToLoadLoadsAgainFromItsEmptyText() {
        p.start(true);
        p.tap(p.homeRow(1).findViewById(R.id.title_layout));
        p.network(false);
        p.tap(p.root(), "Indie");
        View retry = p.root().findViewById(R.id.tv_empty);
        p.until("empty state", retry::isShown);
        assertTrue(p.root().findViewById(R.id.iv_empty).isShown());
        p.network(true);
        p.tap(retry);
        p.until("songs", () -> p.rows().size() == 5);
        assertFalse(retry.isShown());
    }

    @Test
    public void soundCloudAndYouTubeListsFoundBySearchOpenWithTheirSongs() {
        p.start(true);
        p.tap(p.main.findViewById(R.id.navigation_search));
        p.tap(p.root().findViewById(R.id.search_toolbar_layout));
        EditText box = p.root().findViewById(R.id.search_edit);
        box.setText("jazz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        openFoundList();
        assertEquals(OnlinePlayListType.SOUND_CLOUD, shown().getOnlinePlayListType());
        p.until("SoundCloud list's songs", () -> p.rows().size() == 4);
        p.back();
        p.tap(p.root().findViewById(R.id.search_from_youtube_layout));
        openFoundList();
        assertEquals(OnlinePlayListType.YOUTUBE, shown().getOnlinePlayListType());
        p.until("YouTube list's songs", () -> p.rows().size() == 4);
    }

    /** Turns the search results to their play lists and opens the one found. */
    private void openFoundList() {
        p.until("results", () -> Pages.text(p.root(), "Jazz After Dark") != null);
        ((ViewPager) p.root().findViewById(R.id.view_pager)).setCurrentItem(1);
        p.tap(p.root(), "Jazz After Dark");
        assertEquals("Jazz After Dark", shown().getDisPlayName());
    }
}
