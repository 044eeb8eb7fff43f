package free.music.streaming.freemusic.tube.cloud.navigation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.application.FirstLaunchTracker;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J5: the play-count analytics triggers and the first-play event, as PlayService drives them. */
@RunWith(RobolectricTestRunner.class)
public class BasePlayTriggerTest {
    private static final String FIRST_PLAY = "新用户第一次进入app，点击播放音乐的人数";
    private final AppHost host = new AppHost();
    private ActivityController<MainActivity> controller;

    @Before
    public void freshStart() {
        PreferenceUtils.getPreferences().edit().clear().commit();
        PreferenceUtils.putBoolean("CUSTOMIZED_PAGE_FIRST_USE", false);
        PreferenceUtils.putBoolean("DOWN_ENABLE", true);
        // a first launch in a fresh process: these statics outlive the Application between tests
        FirstLaunchTracker.appStarted = true;
        ReflectionHelpers.setStaticField(FirstLaunchTracker.class, "playTracked", false);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 10));
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        host.close();
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) events.add(item.msg);
        return events;
    }

    private static View find(View root, String title) {
        if (root instanceof TextView && title.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void playThrough() throws InterruptedException {
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        host.settle();
    }

    private static int count(List<String> events, String event) {
        return Collections.frequency(events, event);
    }

    @Test
    public void songsPlayedThroughFireTheFirstPlayAndThePlayCountEventsOnce() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        host.settle();
        View title = find(controller.get().getWindow().getDecorView(), "City Lullaby");
        ((View) title.getParent().getParent()).performClick();
        host.settle();
        PlayService play = host.service(PlayService.class);
        assertTrue(play.isPlaying());
        assertEquals(1, count(events(), FIRST_PLAY));
        assertEquals(0, count(events(), "YTP>=1"));

        playThrough();
        assertEquals("Sunday Static - Sprint Home", play.getCurrentMusic().getTitle());
        assertEquals(1, count(events(), "YTP>=1"));
        playThrough();
        assertEquals(1, count(events(), "YTP>=1"));
        assertEquals(1, count(events(), FIRST_PLAY));
    }

    @Test
    public void soundCloudNeedsTwoPlaysThroughAndCutShortPlaysDoNotCount() {
        Trigger sound = TriggerFactory.getSecondary();
        Music song = new Music();
        song.setDuration(1000);
        sound.start(song, host.app());
        sound.setStartTime(System.currentTimeMillis() - 500);
        sound.start(song, host.app());
        sound.stop();
        assertEquals("cut short, then not from the start", 0, PreferenceUtils.getInt("SC_FINISH_COUNT", 0));

        sound.setStartTime(System.currentTimeMillis() - 1000);
        sound.start(song, host.app());
        assertEquals(0, count(events(), "SCA>=2"));
        sound.setStartTime(System.currentTimeMillis() - 1000);
        sound.stop();
        assertEquals(1, count(events(), "SCA>=2"));
        assertFalse(sound.isEnabled(host.app()));
    }
}
