package free.music.streaming.freemusic.tube.cloud.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.Screens;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;

/** J50: the language page stores the pick, applies its locale and recreates the open screens in it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageFragmentTest {
    private final AppHost host = new AppHost();
    private final Locale before = Locale.getDefault();

    @After
    public void tearDown() {
        host.close();
        Locale.setDefault(before);
    }

    @Test
    public void pickingALanguageAppliesItAndRecreatesTheScreens() {
        MainActivity main = Screens.start(host);
        View screen = main.getWindow().getDecorView();
        Screens.find(screen, R.id.navigation_me, null).performClick();
        Screens.tap(screen, "Settings");
        host.settle();
        Screens.find(screen, R.id.setting_language, null).performClick();
        host.settle();
        assertNotNull(Screens.find(screen, 0, "Auto (system language)"));
        Screens.tap(screen, "Deutsch");
        host.settle();
        assertEquals(Locale.GERMANY, Locale.getDefault());
        assertEquals(Locale.GERMANY, host.app().getResources().getConfiguration().getLocales().get(0));
        assertTrue(SettingsManager.getInstance().hasCustomLocale());
        assertTrue(main.isDestroyed());
    }
}
