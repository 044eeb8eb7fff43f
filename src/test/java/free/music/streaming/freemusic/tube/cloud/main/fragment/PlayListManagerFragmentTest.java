package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static free.music.streaming.freemusic.tube.cloud.LocalKit.click;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.screen;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.LocalKit;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.main.playlist.PlayListRepository;

/** J41: the Library's playlist manager reorders and deletes the user's playlists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayListManagerFragmentTest {
    private static final List<String> NAMES = List.of("Road Trip", "Chill", "Workout");
    private final AppHost host = new AppHost();
    private MainActivity main;

    @After
    public void tearDown() {
        host.close();
    }

    /** The playlists in the order the app's repository gives them. */
    private List<String> stored() {
        List<String> names = new ArrayList<>();
        new PlayListRepository().getPlayLists().subscribe(lists -> lists.forEach(p -> names.add(p.getPlayListName())));
        host.settle();
        return names;
    }

    /** The playlist names in the order the screen shows them. */
    private List<String> shownOrder() {
        String shown = screen(main);
        List<String> names = new ArrayList<>(NAMES);
        names.removeIf(name -> !shown.contains("\"" + name + "\""));
        names.sort((a, b) -> shown.indexOf("\"" + a + "\"") - shown.indexOf("\"" + b + "\""));
        return names;
    }

    private View manager() {
        click(host, main.findViewById(R.id.playlist_sort_btn));
        return LocalKit.shown(main, PlayListManagerFragment.class).getView();
    }

    @Test
    public void dragSavesTheNewOrderAndTheLibraryShowsIt() {
        NAMES.forEach(LocalKit::playlist);
        main = LocalKit.library(host);
        assertEquals(List.of("Workout", "Chill", "Road Trip"), shownOrder());
        View manager = manager();
        LocalKit.drag(host, LocalKit.inRow(manager, "Road Trip", R.id.sort_btn), -1.5f);
        main.onBackPressed();
        host.settle();
        assertEquals(List.of("Workout", "Road Trip", "Chill"), stored());
        assertEquals(List.of("Workout", "Road Trip", "Chill"), shownOrder());
    }

    @Test
    public void selectedPlaylistsAreDeletedAfterConfirmation() {
        NAMES.forEach(LocalKit::playlist);
        main = LocalKit.library(host);
        View manager = manager();
        click(host, manager.findViewById(R.id.select_all));
        assertTrue(screen(main).contains("\"3 selected\""));
        click(host, manager.findViewById(R.id.select_all));
        assertTrue(screen(main).contains("\"0 selected\""));
        click(host, manager.findViewById(R.id.delete_selected_parent));
        assertNull(LocalKit.dialog());
        tap(host, manager, "Chill");
        tap(host, manager, "Workout");
        assertTrue(screen(main).contains("\"2 selected\""));
        click(host, manager.findViewById(R.id.delete_selected_parent));
        tap(host, LocalKit.dialog(), "Delete");
        assertEquals(List.of("Road Trip"), stored());
        assertTrue(screen(main).contains("\"0 selected\""));
        main.onBackPressed();
        host.settle();
        assertEquals(List.of("Road Trip"), shownOrder());
    }
}
