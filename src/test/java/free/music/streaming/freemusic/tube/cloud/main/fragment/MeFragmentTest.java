package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.PresetReverb;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

import java.nio.ByteBuffer;
import java.util.Optional;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.equalizer.EqualizerFragment;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.play.PlayBannerActivity;
import free.music.streaming.freemusic.tube.cloud.settings.AboutFragment;
import free.music.streaming.freemusic.tube.cloud.settings.SettingsFragment;
import free.music.streaming.freemusic.tube.cloud.theme.fragment.ThemeFragment;
import free.music.streaming.freemusic.tube.cloud.timer.TimerFragment;
import free.music.streaming.freemusic.tube.cloud.timer.TimerManager;

/** J15: each row of the Me tab reaches its screen or intent, and the timer row shows the time left. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp", shadows = {MeFragmentTest.Bass.class, MeFragmentTest.Virtualizer.class, MeFragmentTest.Reverb.class})
public class MeFragmentTest {
    /** Robolectric's audio effects answer an unset parameter with four bytes; these effects' strengths and presets are two. */
    @Implements(BassBoost.class)
    public static class Bass extends ShadowAudioEffect {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            return Optional.of(ByteBuffer.allocate(2));
        }
    }

    @Implements(android.media.audiofx.Virtualizer.class)
    public static class Virtualizer extends Bass {
    }

    @Implements(PresetReverb.class)
    public static class Reverb extends Bass {
    }

    private final AppHost host = new AppHost();
    private MainActivity main;
    private RecyclerView menu;

    @After
    public void tearDown() {
        host.close();
    }

    private void open() {
        main = Tabs.tab(host, Tabs.open(host, false), R.id.navigation_me);
        menu = Tabs.list(Tabs.find(main, MeFragment.class).getView());
    }

    private Object row(int title) {
        Tabs.clickRow(host, menu, main.getString(title), 0);
        Object top = Tabs.top(main);
        main.getSupportFragmentManager().popBackStackImmediate();
        return top;
    }

    private Object banner(int title) {
        Tabs.clickRow(host, menu, main.getString(title), 0);
        return Tabs.started(main, PlayBannerActivity.class.getName()).getSerializableExtra("FRAGMENT_OPEN");
    }

    @Test
    public void rowsOpenTheirScreens() {
        open();
        assertTrue(row(R.string.equalizer_title) instanceof EqualizerFragment);
        assertTrue(row(R.string.customized_music) instanceof MusicTasteFragment);
        assertTrue(row(R.string.settings) instanceof SettingsFragment);
        assertTrue(row(R.string.me_about) instanceof AboutFragment);
        assertEquals(ThemeFragment.class, banner(R.string.theme));
        assertEquals(TimerFragment.class, banner(R.string.timer_title));

        Tabs.clickRow(host, menu, main.getString(R.string.me_feedback), 0);
        Intent mail = Tabs.started(main, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@mail.example", mail.getDataString());

        Tabs.clickRow(host, menu, main.getString(R.string.settings_import_playlist), 0);
        assertEquals(8, shadowOf(main).getLastRequestedPermission().requestCode & 0xffff);
        shadowOf(host.app()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        Tabs.find(main, MeFragment.class).onRequestPermissionsResult(8, new String[]{Manifest.permission.GET_ACCOUNTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        host.settle();
        assertEquals("the account chooser", 1000, shadowOf(main).getNextStartedActivityForResult().requestCode & 0xffff);
    }

    @Test
    public void timerRowShowsTheTimeLeft() {
        open();
        TimerManager.getInstance().start(90_000, 2);
        host.settle();
        View timer = Tabs.text(menu, main.getString(R.string.timer_title));
        while (timer.getParent() != menu) timer = (View) timer.getParent();
        TextView left = timer.findViewById(R.id.tv_extra);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals("01:30", left.getText().toString());
        TimerManager.getInstance().stopTicking();
    }
}
