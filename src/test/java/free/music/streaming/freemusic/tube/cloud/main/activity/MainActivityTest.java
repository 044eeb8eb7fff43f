package free.music.streaming.freemusic.tube.cloud.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.CommonTitleFragment;
import free.music.streaming.freemusic.tube.cloud.like.fragment.LikedMusicFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.HomeFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.MainFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.OnlineSecondExpandListFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.OnlinePlayListFragment;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

/** J8 first-use music picker and storage permission, J9 force update, J10 rate dialog, J11 deep links. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private final AppHost host = new AppHost();
    private ActivityController<MainActivity> controller;

    @Before
    public void freshPrefs() {
        PreferenceUtils.getPreferences().edit().clear().commit();
        host.settle();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        host.close();
    }

    private MainActivity open(Intent intent) {
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        host.settle();
        return controller.get();
    }

    private MainActivity openLater(Intent intent) {
        PreferenceUtils.putBoolean("CUSTOMIZED_PAGE_FIRST_USE", false);
        return open(intent);
    }

    private void awaitRatingAllowed() {
        for (int i = 0; i < 40 && !PreferenceUtils.getBoolean("score_switch", false); i++) host.settle();
        assertTrue("the server allows rating here", PreferenceUtils.getBoolean("score_switch", false));
    }

    private static Dialog dialogOf(Activity activity) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != activity) c = ((ContextWrapper) c).getBaseContext();
            if (c == activity && d.isShowing()) return d;
        }
        return null;
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int color(View v) {
        return ((ColorDrawable) v.getBackground().getCurrent()).getColor();
    }

    @Test
    public void firstUsePicksMusicTasteThenAsksForStorage() throws InterruptedException {
        MainActivity main = open(null);
        ViewGroup tags = main.findViewById(R.id.customized_flowlayout);
        assertEquals(4, tags.getChildCount());
        TextView jazz = (TextView) tags.getChildAt(2);
        assertEquals("Jazz", jazz.getText().toString());
        View ok = main.findViewById(R.id.customized_btn);
        assertFalse(ok.isEnabled());
        int plain = color(jazz);
        jazz.performClick();
        assertNotEquals("picked state shows", plain, color(jazz));
        ok.performClick();
        assertTrue(PreferenceUtils.getString("PREFS_KEY_CHECKED_CUSTOMIZED_MUSIC", "").contains("\"class_id\":6"));
        assertNull("storage asked after the picker", shadowOf(main).getLastRequestedPermission());

        Thread.sleep(2100);
        host.settle();
        assertNull("picker closed", main.findViewById(R.id.customized_flowlayout));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertArrayEquals(new String[]{WRITE}, request.requestedPermissions);
        shadowOf(host.app()).grantPermissions(WRITE, "android.permission.READ_EXTERNAL_STORAGE");
        main.onRequestPermissionsResult(7, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        host.settle();
        assertFalse("file cache checked", PreferenceUtils.getBoolean("FILE_CACHE_FIRST_CHECK", true));
    }

    @Test
    public void skippingThePickerOrLaterStartsAskForStorageAndADenialLeadsToSettings() {
        MainActivity main = open(null);
        main.findViewById(R.id.customized_skip_txt).performClick();
        host.settle();
        assertNull(main.findViewById(R.id.customized_flowlayout));
        assertEquals(7, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(7, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog confirm = dialogOf(main);
        assertNotNull("settings hint", confirm);
        confirm.findViewById(R.id.dialog_permission_ok).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host.app()).getNextStartedActivity().getAction());

        main = open(null);
        assertNull("picker shown once only", main.findViewById(R.id.customized_flowlayout));
        assertEquals(7, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void forceUpdateDialogOpensTheStoreAndClosesTheAppBelowTheForcedVersion() {
        PreferenceUtils.putInt("mild_version", 4);
        PreferenceUtils.putString("PACKAGE_NAME", "com.example.newmusic");
        MainActivity main = openLater(null);
        Dialog dialog = dialogOf(main);
        assertEquals(main.getString(R.string.force_updata_text), ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.install).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.newmusic", nextStarted(main).getDataString());
        assertFalse(dialog.isShowing());
        assertFalse("a suggested update may be put off", main.isFinishing());

        PreferenceUtils.putInt("force_version", 4);
        PreferenceUtils.putBoolean("DOWN_ENABLE", true);
        main = open(null);
        dialog = dialogOf(main);
        assertEquals(main.getString(R.string.force_update_like_text), ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateDialogShowsAfterEnoughUseWhenTheServerAllowsIt() {
        awaitRatingAllowed();
        MainActivity main = openLater(null);
        assertNull("not before enough use", dialogOf(main));

        PreferenceUtils.putInt("SCORE_PLAY_COUNT", 10);
        main = open(null);
        Dialog dialog = dialogOf(main);
        ViewGroup stars = dialog.findViewById(R.id.score_stars);
        assertEquals(5, stars.getChildCount());
        stars.getChildAt(4).performClick();
        assertTrue(PreferenceUtils.getBoolean("ALREADY_SCORE", false));
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), nextStarted(main).getDataString());
        main = open(null);
        assertNull("asked once only", dialogOf(main));
    }

    @Test
    public void rateDialogOnReturningToTheTabsAndLowStarsGoToFeedback() {
        awaitRatingAllowed();
        MainActivity main = openLater(null);
        Navigator.openFragment(main, CommonTitleFragment.class, CommonTitleFragment.newArguments(LikedMusicFragment.class, R.string.common_download));
        host.settle();
        PreferenceUtils.putInt("SCORE_FAVORITE_COUNT", 3);
        main.onBackPressed();
        host.settle();
        ViewGroup stars = dialogOf(main).findViewById(R.id.score_stars);
        stars.getChildAt(1).performClick();
        Intent mail = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals("mailto:feedback@mail.example", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void notificationOpensThePlayerExpanded() {
        Navigator.openMainFromNotification(host.app());
        MainActivity main = openLater(shadowOf(host.app()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(main.isBottomSheetExpanded());
    }

    @Test
    public void deepLinksOpenTheTabOrPageTheyName() {
        MainActivity main = openLater(null);
        main.findViewById(R.id.navigation_library).performClick();
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("FRAGMENT_OPEN", HomeFragment.class.getName()));
        assertEquals(0, ((MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment)).getCurrentTab());

        Navigator.openMainPageFromNotification(host.app(), "MAIN_HOT_SONGS", 4);
        main = open(shadowOf(host.app()).getNextStartedActivity());
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue("play list page: " + page, page instanceof OnlinePlayListFragment);
        assertTrue("the daily songs", AppHost.describe(page.getView()).contains("\"Velvet Steps\""));

        Navigator.openMainPageFromNotification(host.app(), "MAIN_ARTISTS", 7);
        main = open(shadowOf(host.app()).getNextStartedActivity());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof OnlineSecondExpandListFragment);

        PreferenceUtils.putString("PREFS_KEY_CHECKED_CUSTOMIZED_MUSIC", "[{\"class_id\":6,\"class_title\":\"Jazz\",\"custom_id\":103}]");
        Navigator.openMainPageFromNotification(host.app(), "MANI_CUSTOM", 5);
        main = open(shadowOf(host.app()).getNextStartedActivity());
        page = main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue("the picked taste's mix: " + page, AppHost.describe(page.getView()).contains("\"Blue Hour\""));

        Navigator.openMainPageFromNotification(host.app(), "MAIN_LIBRARY_OFFLINE", 5);
        main = open(shadowOf(host.app()).getNextStartedActivity());
        assertTrue(AppHost.describe(main.getWindow().getDecorView()).contains("Local music"));
        assertEquals(2, ((MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment)).getCurrentTab());
    }
}
