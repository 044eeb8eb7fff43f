package free.music.streaming.freemusic.tube.cloud.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.android.business.cache.CacheStore;
import com.android.business.cache.model.CacheEntry;
import com.android.business.cache.model.CacheKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

/** J2 remote config and download gating, J3 keep-alive, J4 file-cache channel marker. */
@RunWith(RobolectricTestRunner.class)
public class PreloadServiceTest {
    private static final String PROTECT = "free.music.streaming.freemusic.tube.cloud.ACTION_PROTECT_SERVICE";
    private final AppHost host = new AppHost();

    @Before
    public void freshPrefs() {
        PreferenceUtils.getPreferences().edit().clear().commit();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void run(String action) {
        PreloadService.enqueueAction(host.app(), action);
        host.settle();
    }

    private void until(BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) host.settle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void splashFetchesTheServersConfigAndTurnsDownloadsOn() {
        run("INIT_SPLASH");
        until(AppPrefs::isDownloadEnabled);
        assertEquals(3, PreferenceUtils.getInt("mild_version", 0));
        assertEquals(1, PreferenceUtils.getInt("force_version", 0));
        assertEquals(host.app().getPackageName(), PreferenceUtils.getString("PACKAGE_NAME", ""));
        assertEquals("local-replacement-key", AppPrefs.getYoutubeApiKey());
        assertTrue(PreferenceUtils.getBoolean("VERSION_ENABLE", false));
        assertEquals(1, PreferenceUtils.getInt("SHEILD_API_CID", 0));
        assertFalse(PreferenceUtils.getBoolean("IS_IN_IPLIB", true));
        assertEquals("US", AppPrefs.getCountryCode());
        assertFalse(AppPrefs.isForceUpdateRequired());
    }

    @Test
    public void aChangedCountryOrAListedAppTurnsDownloadsOff() {
        AppPrefs.setCountryCode("FR");
        run("INIT_SHIELD_CONFIG");
        until(AppPrefs::isCountryChanged);
        assertTrue(PreferenceUtils.getBoolean("DOWN_ENABLE", false));
        assertFalse(AppPrefs.isDownloadEnabled());

        PreferenceUtils.getPreferences().edit().clear().commit();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.othermusic";
        shadowOf(host.app().getPackageManager()).installPackage(other);
        run("INIT_SHIELD_CONFIG");
        until(() -> AppPrefs.getPackageConfigState() == 1);
        assertFalse(AppPrefs.isDownloadEnabled());
    }

    @Test
    public void controlUpdateStoresRatesAndTheStickyInAppPlayerFlag() {
        run("UPDATE_CONTROL");
        until(() -> PreferenceUtils.getFloat("FREEZE_TIME_UNLOCK", 0) == 0.5f);
        assertTrue(PreferenceUtils.getBoolean("score_switch", false));
        assertFalse(PreferenceUtils.getBoolean("USE_IN_APP_PLAYER", true));

        PreferenceUtils.putBoolean("USE_IN_APP_PLAYER_FLAG", true);
        run("UPDATE_CONTROL");
        until(() -> PreferenceUtils.getBoolean("USE_IN_APP_PLAYER", false));
    }

    @Test
    public void appStartSchedulesTheKeepAliveJobWhichRestartsThePlayer() throws Exception {
        host.settle();
        JobScheduler scheduler = (JobScheduler) host.app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(1);
        assertNotNull("keep-alive job", job);
        assertEquals(AlarmJobService.class.getName(), job.getService().getClassName());
        assertEquals(25 * 60 * 1000L, job.getMinLatencyMillis());

        scheduler.cancelAll();
        shadowOf(host.app()).clearStartedServices();
        JobParameters params = Shadow.newInstanceOf(JobParameters.class);
        ReflectionHelpers.setField(params, "jobId", 1);
        assertFalse(host.service(AlarmJobService.class).onStartJob(params));
        assertNotNull("rescheduled", scheduler.getPendingJob(1));
        assertEquals(PlayService.class.getName(), shadowOf(host.app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootStartsThePlayerAndTheProtectActionBindsProtectService() {
        host.settle();
        shadowOf(host.app()).clearStartedServices();
        host.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host.app()).getNextStartedService();
        assertEquals(PlayService.class.getName(), started.getComponent().getClassName());
        assertNull(started.getAction());

        PlayService.startWithAction(host.app(), PROTECT);
        host.settle();
        assertTrue(shadowOf(host.app()).getBoundServiceConnections().contains(host.service(PlayService.class)));
    }

    @Test
    public void theChannelMarkerOutlivesAReinstall() {
        CacheStore store = CacheStore.getInstance();
        store.remove(CacheKeys.fileCacheKey);
        run("SAVE_FILE_CACHE");
        assertFalse("no storage permission, no marker", store.contains(CacheKeys.fileCacheKey));

        shadowOf(host.app()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        PreferenceUtils.putBoolean("DOWN_ENABLE", true);
        PreferenceUtils.putBoolean("REAL_PLAYER_PASS", true);
        run("SAVE_FILE_CACHE");
        until(() -> store.contains(CacheKeys.fileCacheKey));
        CacheEntry entry = (CacheEntry) store.get(CacheKeys.fileCacheKey);
        assertEquals("200", entry.getCode());
        assertTrue(entry.getRealPlayerPass());

        PreferenceUtils.getPreferences().edit().clear().commit();
        run("INIT_FILE_CACHE");
        until(() -> !PreferenceUtils.getBoolean("FILE_CACHE_FIRST_CHECK", true));
        assertTrue(PreferenceUtils.getBoolean("REAL_PLAYER_PASS", false));
        until(AppPrefs::isDownloadEnabled);

        PreferenceUtils.putBoolean("REAL_PLAYER_PASS", false);
        run("INIT_FILE_CACHE");
        assertFalse("read on the first check only", PreferenceUtils.getBoolean("REAL_PLAYER_PASS", false));
    }
}
