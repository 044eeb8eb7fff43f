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

/** J20: the home's chart and category rows open their lists of play lists. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSecondListFragmentTest {
    private final AppHost host = new AppHost();
    private final Pages p = new Pages(host);

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void chartsTitleListsTheChartsAndAChartOpensItsSongs() {
        p.start(true);
        p.tap(p.homeRow(1).findViewById(R.id.title_layout));
        assertTrue(p.top() instanceof OnlineSecondListFragment);
        String screen = p.screen();
        for (String title : new String[]{"\"Charts\"", "\"Top Songs\"", "\"Pop\"", "\"Indie\""}) {
            assertTrue(title + " in\n" + screen, screen.contains(title));
        }
        p.tap(p.root(), "Pop");
        assertEquals("Pop Hits", ((OnlinePlayListFragment) p.top()).playList.getDisPlayName());
        p.until("the list's songs", () -> p.rows().size() == 6);
    }

    @Test
    public void aCategoryOfSeveralListsShowsAGridThatPlaysPausesAndOpensEach() {
        p.start(true);
        p.tap(p.homeRow(4), "Mornings");
        assertTrue(p.top() instanceof OnlineSecondExpandListFragment);
        assertEquals("4 songs", ((android.widget.TextView) Pages.in(p.root(), "Easy Mornings", R.id.tv_count)).getText().toString());
        View play = Pages.in(p.root(), "Jazz After Dark", R.id.playlist_play_pause);
        PlayService service = host.service(PlayService.class);
        p.tap(play);
        p.until("plays the list", () -> service.isPlaying() && play.isSelected());
        assertEquals("LOCAL103", AppPrefs.getPlayingListId());
        assertEquals(4, service.getPlayList().size());
        p.tap(play);
        assertFalse(service.isPlaying());
        p.tap(p.root(), "Easy Mornings");
        assertEquals("Easy Mornings", ((OnlinePlayListFragment) p.top()).playList.getDisPlayName());
    }
}
