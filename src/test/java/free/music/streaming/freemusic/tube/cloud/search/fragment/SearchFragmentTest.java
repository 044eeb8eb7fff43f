package free.music.streaming.freemusic.tube.cloud.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.main.fragment.Tabs;
import free.music.streaming.freemusic.tube.cloud.search.repository.impl.SharedPrefsSearchHistory;

/** J16: the search screen runs a query, keeps its history (add, reorder, remove, clear) and offers the YouTube search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SearchFragmentTest {
    private final AppHost host = new AppHost();
    private MainActivity main;
    private View screen;

    @After
    public void tearDown() {
        host.close();
    }

    private void open() {
        main = Tabs.tab(host, Tabs.open(host, true), R.id.navigation_search);
        Tabs.tab(host, main, R.id.navigation_search);
        assertTrue(Tabs.top(main) instanceof SearchFragment);
        screen = Tabs.top(main).getView();
    }

    private void search(String query) {
        EditText edit = screen.findViewById(R.id.search_edit);
        edit.setText(query);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
    }

    private void clear() {
        screen.findViewById(R.id.search_clear_img).performClick();
        host.settle();
    }

    @Test
    public void queriesAreSearchedAndKeptInTheHistory() throws Exception {
        open();
        search("");
        assertNull(new SharedPrefsSearchHistory().getHistory());
        search("harbor");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_result_content).getVisibility());
        Tabs.until(host, () -> Tabs.text(screen, "Harbor Lights") != null);
        assertNotNull(Tabs.text(screen, "Harbor Lights"));
        search("rain");
        search("");
        assertEquals(List.of("rain", "harbor"), new SharedPrefsSearchHistory().getHistory());
        clear();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_history_content).getVisibility());

        Tabs.clickRow(host, screen, "harbor", 0);
        assertEquals("harbor", ((EditText) screen.findViewById(R.id.search_edit)).getText().toString());
        assertEquals(List.of("harbor", "rain"), new SharedPrefsSearchHistory().getHistory());
        clear();
        Tabs.clickRow(host, screen, "rain", R.id.search_record_item_close);
        assertEquals(List.of("harbor"), new SharedPrefsSearchHistory().getHistory());
        screen.findViewById(R.id.search_record_header_delete).performClick();
        host.settle();
        Tabs.confirm(host);
        assertNull(new SharedPrefsSearchHistory().getHistory());
        assertNull(Tabs.text(screen, "harbor"));
    }

    @Test
    public void typedTextOffersTheYoutubeSearch() {
        open();
        ((EditText) screen.findViewById(R.id.search_edit)).setText("neon");
        host.settle();
        View youtube = screen.findViewById(R.id.search_from_youtube_layout);
        assertEquals(View.VISIBLE, youtube.getVisibility());
        youtube.performClick();
        host.settle();
        assertTrue(Tabs.top(main) instanceof YoutubeSearchFragment);
        assertEquals("neon", Tabs.top(main).getArguments().getString("KEY_KEYWORD"));
    }
}
