package free.music.streaming.freemusic.tube.cloud.launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.splash.SplashActivity;

/** The app's start as Android runs it: the launcher activity, the user's tap on the first-run screen, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        AppHost host = new AppHost();
        try {
            SplashActivity splash = host.launch(SplashActivity.class);
            System.out.println("== SplashActivity\n" + AppHost.describe(splash.getWindow().getDecorView()));
            splash.findViewById(R.id.splash_first_btn).performClick();
            MainActivity main = host.follow(splash, MainActivity.class);
            System.out.println("== MainActivity\n" + AppHost.describe(main.getWindow().getDecorView()));
        } finally {
            host.close();
        }
    }
}
