package free.music.streaming.freemusic.tube.cloud.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.Screens;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.manager.ModuleCache;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.plugin.Plugin;

/** J57: each placement's ad-id array loads its interstitial; the stand-ins never fill, so nothing shows and the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void placementsLoadButNothingFillsAndARateOfZeroLoadsNothing() throws Exception {
        MainActivity main = Screens.start(host);
        PreferenceUtils.putFloat("reward_one_rate", 0f);
        AdManager.getInstance().loadAd("reward_one_rate", R.array.down_intervatial_ad_ids, 1f);
        assertNull(ModuleCache.getInstance().get(R.array.down_intervatial_ad_ids));
        for (Field placement : R.array.class.getFields()) {
            if (!placement.getName().endsWith("_ad_ids")) continue;
            AdManager.getInstance().loadAd(placement.getName(), placement.getInt(null), 1f);
            host.settle();
            Plugin ad = ModuleCache.getInstance().get(placement.getInt(null));
            assertFalse(placement.getName(), ad.isReady());
            assertTrue("may try again", ad.isAvailable());
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
