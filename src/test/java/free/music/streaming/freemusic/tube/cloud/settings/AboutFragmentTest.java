package free.music.streaming.freemusic.tube.cloud.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.Screens;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;

/** J51 about page (version, update, share, privacy), J53 share and J52 feedback: each hands the system its intent. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    private Intent started(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
    }

    @Test
    public void aboutRowsAndFeedbackStartTheirIntents() {
        MainActivity main = Screens.start(host);
        View screen = main.getWindow().getDecorView();
        Screens.find(screen, R.id.navigation_me, null).performClick();
        Screens.tap(screen, "About");
        host.settle();
        assertEquals("V1.0.2", ((TextView) Screens.find(screen, R.id.about_version, null)).getText().toString());
        assertNull(Screens.find(screen, R.id.about_item_follow_us, null));
        Screens.tap(screen, "Check for updates");
        Intent update = started(main);
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertTrue(update.getDataString(), update.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        Screens.tap(screen, "Share");
        Intent share = started(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Listen to free music with this app: https://app.example/share", share.getStringExtra(Intent.EXTRA_TEXT));
        Screens.tap(screen, "Privacy policy");
        assertEquals("https://app-privacy.example/", started(main).getDataString());
        Screens.tap(screen, "User licence");
        assertEquals("https://app-privacy.example/", started(main).getDataString());

        Screens.back(screen);
        host.settle();
        Screens.tap(screen, "Feedback");
        Intent mail = started(main);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("Free Music", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
