package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtistAlbum;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J22: the artist index from the home's Artists row, its letter bar and search, and an artist's songs and albums. */
@RunWith(RobolectricTestRunner.class)
public class OnlineArtistListFragmentTest {
    private final AppHost host = new AppHost();
    private final Pages p = new Pages(host);

    @After
    public void tearDown() {
        host.close();
    }

    /** The title of the home's Artists row, once its artists have come. */
    private View artistsRow() {
        View title = p.homeRow(3).findViewById(R.id.title_layout);
        p.until("artists row", title::hasOnClickListeners);
        return title;
    }

    private void touch(View view, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        p.settle();
    }

    @Test
    @Config(qualifiers = "h400dp")
    public void theIndexJumpsByLetterAndSearchesAfterAFailedLoad() {
        p.start(true);
        View artists = artistsRow();
        p.network(false);
        p.tap(artists);
        View empty = p.root().findViewById(R.id.iv_empty);
        p.until("network error", empty::isShown);
        assertTrue(Pages.text(p.root(), host.app().getString(R.string.common_nothing_to_show)) != null);
        p.network(true);
        p.tap(p.root().findViewById(R.id.action_search));
        EditText search = p.root().findViewById(R.id.et_search);
        search.setText("mi");
        p.until("found", () -> p.rows().size() == 1 && p.screen().contains("\"Milo Reyes\""));
        assertFalse(p.root().findViewById(R.id.sidebar).isShown());
        search.setText("zz");
        p.settle();
        assertTrue(empty.isShown() && p.rows().isEmpty());
        p.back();
        assertEquals(5, p.rows().size());
        assertFalse(empty.isShown() || search.isShown());
        View bar = p.root().findViewById(R.id.sidebar);
        LinearLayoutManager list = (LinearLayoutManager) ((RecyclerView) p.root().findViewById(R.id.recyclerView)).getLayoutManager();
        touch(bar, bar.getHeight() - 1);
        assertTrue(list.findLastCompletelyVisibleItemPosition() == 4 && list.findFirstVisibleItemPosition() > 0);
        touch(bar, 1);
        assertEquals(0, list.findFirstVisibleItemPosition());
    }

    @Test
    public void anArtistsPagePlaysTheirSongsAndKeepsTheirAlbumsAsFavourites() {
        p.start(true);
        p.tap(artistsRow());
        p.tap(p.root(), "Aria Vale");
        assertTrue(p.top() instanceof OnlineArtistFragment);
        p.until("songs", () -> p.screen().contains("\"Morning Light\""));
        p.tap(p.root().findViewById(R.id.floating_bar));
        PlayService service = host.service(PlayService.class);
        p.until("plays the artist's songs", service::isPlaying);
        assertEquals("ARTIST_SONGS1", AppPrefs.getPlayingListId());
        assertEquals(4, service.getPlayList().size());
        ((ViewPager) p.root().findViewById(R.id.viewPager)).setCurrentItem(1);
        p.until("albums", () -> Pages.text(p.root(), "Paper Skies (Album)") != null);
        View menu = Pages.in(p.root(), "Paper Skies (Album)", R.id.iv_menu);
        View row = menu;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView albums = (RecyclerView) row.getParent();
        OnlineArtistAlbum album = (OnlineArtistAlbum) ((BaseQuickAdapter<?, ?>) albums.getAdapter()).getData().get(0);
        p.tap(menu);
        p.until("kept as favourite", () -> DataStoreManager.getInstance().containsOnlinePlayList(album)
                && Pages.in(p.root(), "Paper Skies (Album)", R.id.iv_menu).isSelected());
        p.tap(Pages.in(p.root(), "Paper Skies (Album)", R.id.iv_menu));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        p.until("no longer a favourite", () -> !DataStoreManager.getInstance().containsOnlinePlayList(album)
                && !Pages.in(p.root(), "Paper Skies (Album)", R.id.iv_menu).isSelected());
        p.tap(p.root(), "Paper Skies (Album)");
        assertTrue(p.top() instanceof OnlinePlayListFragment);
        p.until("the album's songs", () -> p.rows().size() == 4);
    }
}
