package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static org.junit.Assert.assertEquals;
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
    public void aGenreWhosePlayListsFailToLoadShowsTheEmptyState() {
        openGenres();
        p.network(false);
        p.tap(p.root(), "Jazz");
        assertTrue(p.top() instanceof GenresSecondExpandListFragment);
        p.until("empty state", () -> p.root().findViewById(R.id.tv_empty).isShown());
        assertEquals(0, p.rows().size());
        assertTrue(p.root().findViewById(R.id.iv_empty).isShown());
    }
}
