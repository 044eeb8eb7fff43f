package free.music.streaming.freemusic.tube.cloud.play;

import static free.music.streaming.freemusic.tube.cloud.service.Playback.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.enums.PlayMode;
import free.music.streaming.freemusic.tube.cloud.enums.PlayState;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J28: the player's mini bar, expanded controls, queue and full screen; J35: favourites. */
@RunWith(RobolectricTestRunner.class)
public class PlayerBannerFragmentTest {
    private final AppHost host = new AppHost();
    private PlayService service;
    private MainActivity main;

    @Before
    public void setUp() {
        media(5000);
        service = host.service(PlayService.class);
        main = home(host);
        tapRow(host, main.getWindow().getDecorView(), "City Lullaby");
        advance(host, 2500);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int level(int id) {
        return ((ImageView) main.findViewById(R.id.banner).findViewById(id)).getDrawable().getLevel();
    }

    @Test
    public void miniBarAndExpandedControlsShowAndDriveThePlayer() {
        View bar = main.findViewById(R.id.banner);
        assertNotNull(find(bar, "City Lullaby"));
        assertTrue(bar.findViewById(R.id.play_banner_iv_play).isSelected());
        SeekBar seek = main.findViewById(R.id.sb_progress);
        assertEquals("the position ticks each second", 2000, seek.getProgress(), 100);
        assertEquals("00:02", text(bar, R.id.tv_current_time));
        assertEquals("00:05", text(bar, R.id.tv_total_time));

        tap(host, bar, R.id.play_banner_click_view);
        assertTrue(main.isBottomSheetExpanded());
        assertEquals("City Lullaby", text(bar, R.id.play_title));
        tap(host, bar, R.id.iv_play);
        assertTrue(service.isPaused());
        assertEquals(PlayState.STATE_PAUSE.ordinal(), level(R.id.iv_play));
        assertFalse(bar.findViewById(R.id.play_banner_iv_play).isSelected());
        tap(host, bar, R.id.iv_play);
        assertEquals(PlayState.STATE_PLAYING.ordinal(), level(R.id.iv_play));

        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seek);
        seek.setProgress(4000);
        drag.onStopTrackingTouch(seek);
        host.settle();
        assertEquals(4000, service.getCurrentPosition(), 100);

        tap(host, bar, R.id.iv_next);
        advance(host, 500);
        assertEquals("Sprint Home", text(bar, R.id.play_title));
        tap(host, bar, R.id.iv_prev);
        advance(host, 500);
        assertEquals("City Lullaby", text(bar, R.id.play_title));
        tap(host, bar, R.id.iv_mode);
        assertEquals(PlayMode.SHUFFLE, service.getPlayMode());
        assertEquals(PlayMode.SHUFFLE.ordinal(), level(R.id.iv_mode));

        tap(host, bar, R.id.play_down);
        assertFalse(main.isBottomSheetExpanded());
    }

    @Test
    public void openInYouTubePausesAndResumesOnReturn() {
        View bar = main.findViewById(R.id.banner);
        tap(host, bar, R.id.play_banner_click_view);
        tap(host, bar, R.id.play_youtube_layout);
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertTrue(service.isPaused());
        android.content.Intent youtube = shadowOf(main).getNextStartedActivity();
        assertTrue(youtube.getDataString().endsWith("=" + service.getCurrentMusic().getPath()));
        shadowOf(main).receiveResult(youtube, android.app.Activity.RESULT_CANCELED, null);
        host.settle();
        assertTrue(service.isPlaying());
    }

    @Test
    public void queueListPlaysRemovesAndClears() {
        View bar = main.findViewById(R.id.banner);
        tap(host, bar, R.id.play_banner_click_view);
        tap(host, bar, R.id.play_playlist);
        Dialog sheet = ((PlayingBottomFragment) main.getSupportFragmentManager().findFragmentByTag(PlayingBottomFragment.class.getName())).getDialog();
        View list = sheet.findViewById(R.id.recyclerView);
        assertEquals(host.app().getString(R.string.play_list_current_position, 5, 5), text(list.getRootView(), R.id.tv_playing));
        tapRow(host, list, "Paper Skies");
        assertEquals("Paper Skies", service.getCurrentMusic().getShowTitle());
        View row = find(list, "Ocean Letters");
        while (row.getParent() != list) row = (View) row.getParent();
        tap(host, row, R.id.iv_remove);
        assertNull(find(list, "Ocean Letters"));
        assertEquals(4, service.getPlayList().size());

        tap(host, list.getRootView(), R.id.iv_clear);
        assertTrue(service.getPlayList().isEmpty());
        assertTrue(service.isIdle());
        assertFalse(sheet.isShowing());
        assertEquals("", text(bar, R.id.play_title));
    }

    @Test
    public void fullScreenShowsTheVideoControlsAndClosesWhenPlaybackStops() {
        View bar = main.findViewById(R.id.banner);
        tap(host, bar, R.id.play_fullscreen);
        FullScreenActivity full = host.follow(main, FullScreenActivity.class);
        View screen = full.getWindow().getDecorView();
        assertEquals("City Lullaby", text(screen, R.id.tv_title));
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(R.id.player_container)).getChildCount());
        tap(host, screen, R.id.iv_play);
        assertTrue(service.isPaused());
        tap(host, screen, R.id.iv_next);
        advance(host, 500);
        assertEquals("Sprint Home", text(screen, R.id.tv_title));
        tap(host, screen, R.id.iv_lock);
        full.onBackPressed();
        assertFalse(full.isFinishing());
        assertEquals(host.app().getString(R.string.tips_fullscreen_unlock), ShadowToast.getTextOfLatestToast());
        View lock = screen.findViewById(R.id.iv_lock);
        assertFalse(lock.isShown());
        screen.findViewById(R.id.touch_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(lock.isShown());
        tap(host, screen, R.id.iv_lock);
        assertEquals(host.app().getString(R.string.common_unlocked), ShadowToast.getTextOfLatestToast());
        full.onBackPressed();
        assertTrue(full.isFinishing());

        tap(host, bar, R.id.play_fullscreen);
        full = host.follow(main, FullScreenActivity.class);
        service.clearPlayList();
        host.settle();
        assertTrue(full.isFinishing());
    }


    @Test
    public void favouritesFromThePlayerAndTheListsAreStored() {
        View bar = main.findViewById(R.id.banner);
        tap(host, bar, R.id.play_banner_click_view);
        tap(host, bar, R.id.play_favorite);
        assertEquals(List.of("City Lullaby"), listed(LocalPlayListType.FAVORITE));
        assertEquals(host.app().getString(R.string.common_favorite_added), ShadowToast.getTextOfLatestToast());
        assertTrue(bar.findViewById(R.id.play_favorite).isSelected());
        assertTrue(bar.findViewById(R.id.iv_banner_favorite).isSelected());

        View row = find(main.findViewById(R.id.view_pager), "Velvet Steps");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(host, row, R.id.iv_favorite);
        assertEquals(List.of("City Lullaby", "Velvet Steps"), listed(LocalPlayListType.FAVORITE));

        tap(host, bar, R.id.play_favorite);
        assertEquals(List.of("Velvet Steps"), listed(LocalPlayListType.FAVORITE));
        assertEquals(host.app().getString(R.string.common_favorite_removed), ShadowToast.getTextOfLatestToast());
        assertFalse(bar.findViewById(R.id.play_favorite).isSelected());
    }
}
