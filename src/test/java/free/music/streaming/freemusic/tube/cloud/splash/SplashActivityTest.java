package free.music.streaming.freemusic.tube.cloud.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

/** J1, J6, J7: the app's start from the launcher to the main screen, as the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void firstStartGoesThroughTheFirstRunScreenToTheMainTabsAndHomeFeed() {
        SplashActivity splash = host.launch(SplashActivity.class);
        View start = splash.findViewById(R.id.splash_first_btn);
        assertNotNull("first-run screen", start);
        start.performClick();
        assertFalse(PreferenceUtils.getBoolean("PREFS_KEY_FIRST_START", true));

        MainActivity main = host.follow(splash, MainActivity.class);
        String screen = AppHost.describe(main.getWindow().getDecorView());
        for (String tab : new String[]{"navigation_home", "navigation_search", "navigation_library", "navigation_me"}) {
            assertTrue(tab, screen.contains("#" + tab));
        }
        assertTrue("home feed from the server:\n" + screen, screen.contains("\"City Lullaby\""));
        assertTrue("remote config fetched at start", AppPrefs.isDownloadEnabled());
    }

    @Test
    public void laterStartsShowTheSplashAndOpenTheMainScreenAfterItsDelay() throws InterruptedException {
        PreferenceUtils.putBoolean("PREFS_KEY_FIRST_START", false);
        SplashActivity splash = host.launch(SplashActivity.class);
        assertTrue(splash.findViewById(R.id.splash_first_btn) == null);
        Thread.sleep(4500);
        host.settle();
        host.follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
