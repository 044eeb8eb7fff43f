package free.music.streaming.freemusic.tube.cloud.scratch;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.Screens;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void run() throws Exception {
        MainActivity main = Screens.start(host);
        View screen = main.getWindow().getDecorView();
        Screens.find(screen, R.id.navigation_me, null).performClick();
        host.settle();
        System.out.println("== me\n" + AppHost.describe(screen));
        Screens.tap(screen, "Settings");
        host.settle();
        System.out.println("== settings\n" + AppHost.describe(screen) + shadowOf(main).peekNextStartedActivity());
        Screens.find(screen, R.id.setting_background_play, null).performClick();
        host.settle();
        System.out.println("== bg\n" + AppHost.describe(screen));
    }
}
