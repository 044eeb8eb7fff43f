package free.music.streaming.freemusic.tube.cloud.theme.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.Screens;
import free.music.streaming.freemusic.tube.cloud.data.ThemeItem;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.play.PlayBannerActivity;

/** J48 and J54: picking a theme makes it current; the "+" asks for storage, then a gallery picture is cropped, blurred and added as a theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemeFragmentTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aThemeTapMakesItCurrentAndAPictureIsCroppedBlurredAndAdded() throws Exception {
        MainActivity main = Screens.start(host);
        Screens.find(main.getWindow().getDecorView(), R.id.navigation_me, null).performClick();
        Screens.tap(main.getWindow().getDecorView(), "Theme");
        host.settle();
        PlayBannerActivity page = host.follow(main, PlayBannerActivity.class);
        View screen = page.getWindow().getDecorView();
        RecyclerView themes = (RecyclerView) Screens.find(screen, R.id.recyclerView, null);
        List<?> items = ((BaseQuickAdapter<?, ?>) themes.getAdapter()).getData();
        ThemeItem server = (ThemeItem) items.get(items.size() - 1);
        assertEquals("Forest", server.getName());
        themes.scrollToPosition(themes.getAdapter().getItemCount() - 1);
        host.settle();
        View last = themes.getChildAt(themes.getChildCount() - 1);
        assertTrue("its picture", Screens.waitFor(host, () -> ((ImageView) last.findViewById(R.id.iv_cover)).getDrawable() != null));
        last.performClick();
        assertEquals(server.getUrl(), AppPrefs.getCurrentThemeUrl());

        themes.scrollToPosition(0);
        host.settle();
        Screens.find(screen, R.id.theme_header, null).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, Screens.answer(host, page, PackageManager.PERMISSION_GRANTED));
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picture = new File(host.app().getCacheDir(), "picture.png");
        ImageIO.write(new BufferedImage(60, 100, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.settle();
        assertNotNull(Screens.find(screen, R.id.cropImageView, null));
        Screens.find(screen, R.id.set_wallpaper, null).performClick();
        assertTrue(Screens.waitFor(host, () -> Screens.find(screen, R.id.transparency_seekbar, null) != null));
        Screens.find(screen, R.id.set_wallpaper, null).performClick();
        assertTrue(Screens.waitFor(host, () -> Screens.find(screen, R.id.theme_header, null) != null));
        ThemeItem added = AppPrefs.getThemeCustomData().get(AppPrefs.getThemeCustomData().size() - 1);
        assertEquals("CUSTOM_THEME_NAME", added.getName());
        assertTrue(added.getUrl(), new File(added.getUrl()).length() > 0);
    }
}
