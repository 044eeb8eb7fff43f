package free.music.streaming.freemusic.tube.cloud.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.main.fragment.Pages;

/** J26: songs the app can't play itself open as YouTube pages in the web player, with its queue. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String WATCH = "https://m.youtube.com/watch?v=";
    private final AppHost host = new AppHost();
    private final Pages p = new Pages(host);
    private WebActivity web;

    @After
    public void tearDown() {
        host.close();
    }

    private String page() {
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private void tap(int id) {
        web.findViewById(id).performClick();
        p.settle();
    }

    @Test
    public void aDailySongOpensItsPageWithTheQueueToStepAndPickFrom() {
        p.start(false);
        View daily = p.homeRow(0);
        p.tap(daily, "Ocean Letters");
        web = host.follow(p.main, WebActivity.class);
        assertEquals(WATCH + "trk16Ocean", page());
        tap(R.id.iv_next);
        assertEquals(WATCH + "trk08Velvet", page());
        tap(R.id.iv_list);
        View list = ((OnlineBottomFragment) web.getSupportFragmentManager().findFragmentByTag("")).getView();
        assertTrue(AppHost.describe(list).contains("\"5 songs\""));
        p.tap(list, "City Lullaby");
        assertEquals(WATCH + "trk13Lullab", page());
        p.tap(Pages.in(list, "Sprint Home", R.id.iv_remove));
        assertTrue(AppHost.describe(list).contains("\"4 songs\""));
        p.tap(list.findViewById(R.id.iv_clear));
        tap(R.id.iv_next);
        assertEquals(WATCH + "trk13Lullab", page());
        assertEquals(web.getString(R.string.play_list_is_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aYouTubeSearchResultOpensItsPageAlone() {
        p.start(false);
        p.tap(p.main.findViewById(R.id.navigation_search));
        p.tap(p.root().findViewById(R.id.search_toolbar_layout));
        EditText box = p.root().findViewById(R.id.search_edit);
        box.setText("neon");
        p.tap(p.root().findViewById(R.id.search_from_youtube_layout));
        p.tap(p.root(), "Neon Rain");
        web = host.follow(p.main, WebActivity.class);
        assertEquals(WATCH + "trk05NeonRn", page());
        assertFalse(web.findViewById(R.id.iv_next).isShown() || web.findViewById(R.id.iv_list).isShown());
    }
}
