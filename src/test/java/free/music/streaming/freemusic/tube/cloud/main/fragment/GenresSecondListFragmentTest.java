package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J21: the genres page, a genre's play lists and their playing. */
@RunWith(RobolectricTestRunner.class)
public class GenresSecondListFragmentTest {
    private final AppHost host = new AppHost();
    private final Pages p = new Pages(host);

    @After
    public void tearDown() {
        host.close();
    }

    /** The genres page from the home's Genres row. */
    private void openGenres() {
        p.start(true);
        p.tap(p.homeRow(5).findViewById(R.id.tv_see_more));
        assertTrue(p.top() instanceof GenresSecondListFragment);
    }

    @Test
    public void aGenreShowsItsPlayListsWhichPlayAndOpen() {
        openGenres();
        assertEquals(5, p.rows().size());
        p.tap(p.root(), "Pop");
        assertTrue(p.top() instanceof GenresSecondExpandListFragment);
        View play = Pages.in(p.root(), "Top Songs", R.id.playlist_play_pause);
        assertTrue(p.screen(), p.screen().contains("#tv_title \"Pop Hits\""));
        p.tap(play);
        PlayService service = host.service(PlayService.class);
        p.until("plays the genre list", () -> service.isPlaying() && play.isSelected());
        assertEquals("GENRES106", AppPrefs.getPlayingListId());
        assertEquals(12, service.getPlayList().size());
        p.tap(p.root(), "Pop Hits");
        assertTrue(p.top() instanceof OnlinePlayListFragment);
        p.until("the genre list's songs", () -> p.rows().size() == 6);
    }

    @Test
    public void aCardPlayingWhenTheGenreOpensStartsItsListAgainAfterAnotherPlays() {
        openGenres();
        p.tap(p.root(), "Pop");
        p.tap(Pages.in(p.root(), "Top Songs", R.id.playlist_play_pause));
        PlayService service = host.service(PlayService.class);
        p.until("plays Top Songs", () -> service.isPlaying() && "GENRES106".equals(AppPrefs.getPlayingListId()));
        p.back();
        p.tap(p.root(), "Pop");
        p.until("Top Songs marked", () -> Pages.in(p.root(), "Top Songs", R.id.playlist_play_pause).isSelected());
        p.tap(Pages.in(p.root(), "Pop Hits", R.id.playlist_play_pause));
        p.until("plays Pop Hits", () -> service.isPlaying() && "GENRES101".equals(AppPrefs.getPlayingListId()));
        assertFalse(Pages.in(p.root(), "Top Songs", R.id.playlist_play_pause).isSelected());
        p.tap(Pages.in(p.root(), "Top Songs", R.id.playlist_play_pause));
        p.until("plays Top Songs again", () -> service.isPlaying() && "GENRES106".equals(AppPrefs.getPlayingListId()));
    }

    @Test
    public void aGenreWhosePlayListsFailToLoadShowsTheEmptyState() {
        openGenres();
        p.network(false);
        p.tap(p.root(), "Jazz");
        assertTrue(p.top() instanceof GenresSecondExpandListFragment);
        p.until("empty state", () -> Pages.text(p.root(), host.app().getString(R.string.common_nothing_to_show)) != null);
        assertEquals(0, p.rows().size());
        assertTrue(p.root().findViewById(R.id.iv_empty).isShown());
    }
}
