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
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J24: the music-taste editor from the Me tab and the "customized for you" list made from the tastes chosen. */
@RunWith(RobolectricTestRunner.class)
public class MusicTasteFragmentTest {
    private final AppHost host = new AppHost();
    private final Pages p = new Pages(host);

    @After
    public void tearDown() {
        host.close();
    }

    private void openEditor() {
        p.tap(p.main.findViewById(R.id.navigation_me));
        p.tap(p.root(), "Music taste");
    }

    private String saved() {
        return PreferenceUtils.getString("PREFS_KEY_CHECKED_CUSTOMIZED_MUSIC", "");
    }

    @Test
    public void tastesChosenInTheEditorMakeTheCustomizedList() {
        p.start(true);
        openEditor();
        assertTrue(p.top() instanceof MusicTasteFragment);
        View ok = p.root().findViewById(R.id.customized_btn);
        p.tap(p.root(), "Jazz");
        p.tap(p.root(), "Hits");
        assertTrue(ok.isEnabled());
        p.tap(ok);
        assertTrue(saved().contains("\"class_id\":6") && saved().contains("\"class_id\":7"));
        p.until("editor closes", () -> !(p.top() instanceof MusicTasteFragment));

        Navigator.openMainPageFromNotification(p.main, "MANI_CUSTOM", 5);
        p.main = host.follow(p.main, MainActivity.class);
        p.until("customized list", () -> p.top() instanceof OnlinePlayListFragment);
        assertEquals(IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID, ((OnlinePlayListFragment) p.top()).playList.getOnlineAddress());
        p.until("songs of the chosen tastes", () -> p.rows().size() == 10);
        p.tap(p.root().findViewById(R.id.play));
        PlayService service = host.service(PlayService.class);
        p.until("plays", service::isPlaying);
        assertEquals("LOCAL-1", AppPrefs.getPlayingListId());
    }

    @Test
    public void theEditorKeepsTheSavedChoiceAndOpensTheCustomizedListWhenTastesFailToLoad() {
        p.start(true);
        p.network(false);
        openEditor();
        p.until("customized list instead", () -> p.top() instanceof OnlinePlayListFragment);
        p.back();
        p.back();
        p.network(true);
        p.settle();
        openEditor();
        p.tap(p.root(), "Energy");
        p.tap(p.root().findViewById(R.id.customized_btn));
        p.until("editor closes", () -> !(p.top() instanceof MusicTasteFragment));
        String energy = saved();
        assertTrue(energy.contains("\"class_id\":5"));
        openEditor();
        p.until("tastes", () -> Pages.text(p.root(), "Energy") != null);
        assertTrue(Pages.text(p.root(), "Energy").isSelected() && p.root().findViewById(R.id.customized_btn).isEnabled());
        p.tap(p.root().findViewById(R.id.customized_btn));
        assertFalse(p.top() instanceof MusicTasteFragment);
        assertEquals(energy, saved());
    }
}
