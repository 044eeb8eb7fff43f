package free.music.streaming.freemusic.tube.cloud.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.android.business.video.VideoResolution2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.Screens;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

/** J49 and J46: each settings row changes what it names; the download quality page sets the quality. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    private static String text(View screen, int id) {
        return ((TextView) Screens.find(screen, id, null)).getText().toString();
    }

    private void open(View screen, int row) {
        Screens.find(screen, row, null).performClick();
        host.settle();
    }

    @Test
    public void eachRowChangesWhatItNames() {
        View screen = Screens.start(host).getWindow().getDecorView();
        Screens.find(screen, R.id.navigation_me, null).performClick();
        Screens.tap(screen, "Settings");
        host.settle();
        assertNotNull(Screens.find(screen, 0, "Settings"));
        assertTrue(((SwitchCompat) Screens.find(screen, R.id.sc_wifi_dl_only, null)).isChecked());
        open(screen, R.id.setting_wifi_dl);
        open(screen, R.id.setting_lockscreen);
        open(screen, R.id.setting_wifi_play);
        assertFalse(AppPrefs.isWifiDownloadOnly() || AppPrefs.isLockerEnabled() || !AppPrefs.isVideoWifiOnly());
        assertFalse(((SwitchCompat) Screens.find(screen, R.id.sc_wifi_dl_only, null)).isChecked());

        assertFalse("0 B".equals(text(screen, R.id.tv_cache)));
        open(screen, R.id.setting_clear_cache);
        assertEquals("0 B", text(screen, R.id.tv_cache));

        open(screen, R.id.setting_like_quality);
        assertNotNull(Screens.find(screen, 0, "Download quality"));
        Screens.tap(screen, "High");
        assertEquals(VideoResolution2.HIGH.ordinal(), PreferenceUtils.getInt("DEFAULT_VIDEO_RES_ID", -1));
        Screens.back(screen);
        host.settle();
        assertEquals("High", text(screen, R.id.tv_stream_quality));

        open(screen, R.id.setting_scan);
        assertEquals("0 new songs found on this device", text(screen, R.id.tv_scan_progress));
        assertNotNull(Screens.find(screen, R.id.iv_complete, null));
        Screens.find(screen, 0, "OK").performClick();
        host.settle();
        open(screen, R.id.setting_background_play);
        assertNotNull(Screens.find(screen, R.id.tv_function_des, null));
        Screens.back(screen);
        host.settle();
        assertNotNull(Screens.find(screen, R.id.setting_language, null));
    }
}
