package free.music.streaming.freemusic.tube.cloud.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.like.engine.StreamQualityDialog;
import free.music.streaming.freemusic.tube.cloud.loader.PlayQueue;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineDailyItemAdapter;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineMusicAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.play.WebActivity;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;
import replacement.server.ReplacementServer;

/** J12: the home feed from the server, playing its rows, the banner timer and the daily songs' actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class HomeFragmentTest {
    private final AppHost host = new AppHost();
    private MainActivity main;
    private HomeFragment home;

    @After
    public void tearDown() {
        host.close();
    }

    private RecyclerView feed(boolean downloads) {
        main = Tabs.open(host, downloads);
        home = Tabs.find(main, HomeFragment.class);
        return home.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void feedShowsTheServerSectionsAndPlaysTheirSongs() throws Exception {
        RecyclerView feed = feed(true);
        List<String> kinds = new ArrayList<>();
        for (Object row : ((OnlineMusicAdapter) feed.getAdapter()).getData()) {
            kinds.add(row instanceof OnlineFirstType ? ((OnlineFirstType) row).getPrimaryTitle() : row.getClass().getSimpleName());
        }
        assertEquals(List.of("Daily Songs", "Charts", "BannerUIType", "Artists", "Mixed Choices", "GenresFirstType"), kinds);
        String screen = AppHost.describe(feed);
        for (String shown : new String[]{"City Lullaby", "Charts", "Jazz After Dark", "Milo Reyes", "Mornings", "Chill"}) {
            assertTrue(shown + " in\n" + screen, screen.contains('"' + shown + '"'));
        }

        PlayService play = host.service(PlayService.class);
        Tabs.clickRow(host, feed, "Ocean Letters", 0);
        assertEquals("Ocean Letters", play.getCurrentMusic().getShowTitle());
        assertEquals(5, play.getPlayList().size());
        Tabs.clickRow(host, feed, "Energy", R.id.playlist_play_pause);
        Tabs.until(host, () -> play.getPlayList().size() == 4);
        assertEquals("Static Hearts", play.getCurrentMusic().getShowTitle());
        assertEquals("LOCAL105", AppPrefs.getPlayingListId());
        View artistPlay = Pages.in(feed, "Milo Reyes", R.id.iv_right);
        assertTrue(artistPlay.isShown() && !Pages.in(feed, "Milo Reyes", R.id.playlist_play_pause).isShown());
        Tabs.clickRow(host, feed, "Milo Reyes", R.id.iv_right);
        Tabs.until(host, () -> "ARTIST_SONGS3".equals(AppPrefs.getPlayingListId()) && artistPlay.isSelected());
        assertEquals(4, play.getPlayList().size());
    }

    @Test
    public void bannerTurnsEveryFiveSecondsExceptWhileTouched() {
        RecyclerView feed = feed(true);
        List<Integer> redrawn = new ArrayList<>();
        feed.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                if (start == 2) redrawn.add(start);
            }
        });
        ViewPager banner = feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.view_pager);
        int first = banner.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(first + 1, banner.getCurrentItem());
        View page = banner.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        redrawn.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of(), redrawn);
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of(2), redrawn);
    }

    @Test
    public void dailySongsCanBeFavouredSharedQueuedAndDownloaded() {
        RecyclerView feed = feed(true);
        View row = Tabs.text(feed, "Sprint Home");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Music song = ((OnlineDailyItemAdapter) ((RecyclerView) row.getParent()).getAdapter()).getData().get(0);
        Tabs.clickRow(host, feed, "Sprint Home", R.id.iv_favorite);
        assertTrue(DataStoreManager.getInstance().containsMusic(song));
        assertTrue(row.findViewById(R.id.iv_favorite).isSelected());
        Tabs.clickRow(host, feed, "Sprint Home", R.id.iv_favorite);
        assertFalse(DataStoreManager.getInstance().containsMusic(song));

        Tabs.clickRow(host, feed, "Sprint Home", R.id.ib_menu);
        Tabs.menu(host, main.getString(R.string.app_share));
        Intent share = Tabs.started(main, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://link.example/app"));
        Tabs.clickRow(host, feed, "Sprint Home", R.id.ib_menu);
        Tabs.menu(host, main.getString(R.string.common_next_song));
        assertTrue(host.service(PlayService.class).getPlayList().contains(song));
        Tabs.clickRow(host, feed, "Sprint Home", R.id.ib_menu);
        Tabs.menu(host, main.getString(R.string.play_list_add_to_play_list));
        assertTrue(Tabs.top(main) instanceof PlayListSelectFragment);

        Tabs.clickRow(host, feed, "Sprint Home", R.id.ib_like);
        assertEquals(3, shadowOf(main).getLastRequestedPermission().requestCode & 0xffff);
        assertEquals(null, Tabs.find(main, StreamQualityDialog.class));
        shadowOf(host.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(3, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        host.settle();
        assertNotNull("download quality asked for", Tabs.find(main, StreamQualityDialog.class));
    }

    @Test
    public void withoutDownloadsASongOpensTheWebPlayer() {
        RecyclerView feed = feed(false);
        Tabs.clickRow(host, feed, "Ocean Letters", 0);
        assertNotNull(Tabs.started(main, WebActivity.class.getName()));
        assertEquals("Ocean Letters", PlayQueue.getInstance().getMusics().get(PlayQueue.getInstance().getPosition()).getShowTitle());
        assertEquals(null, host.service(PlayService.class).getCurrentMusic());
    }

    @Test
    public void aFailedLoadShowsTheRetryTextAndRetryingLoadsTheFeed() throws Exception {
        Properties dead = (Properties) System.getProperties().clone();
        host.server.stop();
        System.setProperties(dead);
        RecyclerView feed = feed(true);
        View empty = home.getView().findViewById(R.id.empty_layout);
        Tabs.until(host, () -> empty.getVisibility() == View.VISIBLE);
        assertNotNull(Tabs.text(empty, main.getString(R.string.play_list_online_empty)));
        ReplacementServer again = ReplacementServer.start();
        try {
            empty.performClick();
            Tabs.until(host, () -> Tabs.text(feed, "City Lullaby") != null);
            assertEquals(View.GONE, empty.getVisibility());
            assertNotNull(AppHost.describe(feed), Tabs.text(feed, "City Lullaby"));
        } finally {
            again.stop();
        }
    }
}
