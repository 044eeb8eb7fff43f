package free.music.streaming.freemusic.tube.cloud.service;

import static free.music.streaming.freemusic.tube.cloud.service.Playback.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTableDao;
import free.music.streaming.freemusic.tube.cloud.enums.PlayMode;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

/** J27: the playback engine. */
@RunWith(RobolectricTestRunner.class)
public class PlayServiceTest {
    private final AppHost host = new AppHost();
    private PlayService service;

    @Before
    public void setUp() {
        media(5000);
        AppPrefs.setPlayMode(0);
        service = host.service(PlayService.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String playing() {
        return service.getCurrentMusic().getShowTitle();
    }

    /** The recorded songs, last recorded first, as far as their io-thread writes have landed. */
    private List<String> recentByTime() {
        List<String> out = new ArrayList<>();
        for (PlayMusicTable row : DataStoreManager.getInstance().getSession().getPlayMusicTableDao().queryBuilder()
                .orderDesc(PlayMusicTableDao.Properties.PlayMusicCreateTime).list()) {
            out.add(row.getMusic().getShowTitle());
        }
        return out;
    }

    private List<String> titles(List<Music> musics) {
        List<String> out = new ArrayList<>();
        for (Music m : musics) out.add(m.getShowTitle());
        return out;
    }


    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void tappingAHomeSongStreamsItFromTheServerAndRecordsARecentPlay() throws Exception {
        MainActivity main = home(host);
        tapRow(host, main.getWindow().getDecorView(), "City Lullaby");
        advance(host, 1000);
        assertTrue(service.isPlaying());
        assertEquals("City Lullaby", playing());
        assertEquals(List.of(DataSource.toDataSource("http://127.0.0.1:" + host.server.port() + "/stream/trk13Lullab.mp4?res=480")), opened);
        assertEquals(List.of("City Lullaby"), listed(LocalPlayListType.RECENT_PLAY));
        advance(host, 4500);
        assertEquals("a finished track goes on to the next of the list", "Sprint Home", playing());
        assertTrue(service.isPlaying());
    }

    @Test
    public void playModesChooseTheNextTrack() {
        service.play(songs("A", "B", "C"), 0);
        host.settle();
        assertEquals("A", playing());
        assertTrue(service.isPlaying());
        service.next();
        service.next();
        assertEquals("C", playing());
        service.next();
        assertEquals("the list wraps round", "A", playing());
        service.prev();
        assertEquals("C", playing());
        advance(host, 5100);
        assertEquals("A", playing());

        service.switchPlayMode();
        assertEquals(PlayMode.SHUFFLE, service.getPlayMode());
        assertEquals(host.app().getString(R.string.play_mode_shuffle), ShadowToast.getTextOfLatestToast());
        service.next();
        assertTrue(List.of("A", "B", "C").contains(playing()));
        service.switchPlayMode();
        assertEquals(PlayMode.SINGLE, service.getPlayMode());
        assertEquals(host.app().getString(R.string.play_mode_one), ShadowToast.getTextOfLatestToast());
        String one = playing();
        service.next();
        advance(host, 5100);
        assertEquals(one, playing());
        assertTrue(service.isPlaying());
    }

    @Test
    public void pauseResumeSeekAndStopAfterAMinutePaused() {
        service.play(songs("A", "B"), 0);
        advance(host, 1000);
        service.playPause();
        assertTrue(service.isPaused());
        int at = service.getCurrentPosition();
        advance(host, 3000);
        assertEquals(at, service.getCurrentPosition());
        service.playPause();
        assertTrue(service.isPlaying());
        service.seekTo(4000);
        host.settle();
        assertEquals(4000, service.getCurrentPosition());

        service.playPause();
        service.next();
        host.settle();
        assertEquals("B", playing());
        assertTrue("next after a pause plays", service.isPlaying());
        service.playPause();
        advance(host, 59000);
        assertTrue(service.isPaused());
        advance(host, 1000);
        assertTrue("stopped a minute after the pause", service.isIdle());
        service.seekTo(1000);
        assertEquals(0, service.getCurrentPosition());
    }

    @Test
    public void queueTakesSongsNextOrBeforeAndLosesThem() {
        service.playPause();
        host.settle();
        assertEquals(host.app().getString(R.string.play_list_is_empty), ShadowToast.getTextOfLatestToast());
        service.play(songs("A", "B", "C"), 1);
        host.settle();
        assertEquals("B", playing());
        service.playNext(song("D"));
        assertEquals(List.of("A", "B", "D", "C"), titles(service.getPlayList()));
        assertEquals("B", playing());
        service.insertBeforeCurrent(song("E"));
        host.settle();
        assertEquals(List.of("A", "E", "B", "D", "C"), titles(service.getPlayList()));
        assertEquals("E", playing());
        service.removeMusic(song("E"));
        host.settle();
        assertEquals("B", playing());
        service.next();
        assertEquals("D", playing());

        service.clearPlayList();
        assertTrue(service.getPlayList().isEmpty());
        assertTrue(service.isIdle());
        assertEquals("NONE_PLAY_LIST_ID", AppPrefs.getPlayingListId());
        service.playPause();
        host.settle();
        assertEquals("an empty queue takes the songs on the device", List.of("B", "E", "D"), titles(service.getPlayList()));
        assertTrue(service.isPlaying());
    }

    @Test
    public void unplayableMediaIsDeletedAndAnOfflineErrorStops() {
        fails("/music/A.mp3", 500, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_UNSUPPORTED);
        fails("/music/B.mp3", 1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        service.play(songs("A", "B", "C"), 0);
        advance(host, 600);
        assertEquals(List.of("B", "C"), titles(service.getPlayList()));
        assertEquals("B", playing());
        assertTrue(DataStoreManager.getInstance().getSession().getMusicDao().queryBuilder()
                .where(free.music.streaming.freemusic.tube.cloud.dao.entity.MusicDao.Properties.Path.eq("/music/A.mp3")).list().isEmpty());
        assertEquals(List.of("B"), listed(LocalPlayListType.RECENT_PLAY));

        network(-1);
        advance(host, 1000);
        assertTrue(service.isIdle());
        assertEquals(host.app().getString(R.string.tips_online_load_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiOnlyStreamingStopsOnMobileDataAndAsks() {
        Music video = new Music(null, MusicType.YOUTUBE, "Morning Light", "Aria Vale", null, null, 214, "trk01MornLt", 0, 0, null, false, 0, false);
        network(ConnectivityManager.TYPE_WIFI);
        ShadowSettings.setCanDrawOverlays(true);
        PreferenceUtils.putBoolean("DOWN_ENABLE", true);
        PreferenceUtils.putBoolean("VIDEO_WIFI_ONLY", true);
        service.play(List.of(video), 0);
        advance(host, 1000);
        assertTrue("Wi-Fi streams", service.isPlaying());

        network(ConnectivityManager.TYPE_MOBILE);
        PreferenceUtils.putBoolean("VIDEO_WIFI_ONLY", false);
        PreferenceUtils.putBoolean("VIDEO_WIFI_ONLY", true);
        host.settle();
        assertTrue(service.isPaused());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(host.app().getString(R.string.play_only_wifi_tips), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.settle();
        assertFalse(AppPrefs.isVideoWifiOnly());
    }

    @Test
    public void aRestartedServiceRestoresTheRecentListPausedAtTheLastSong() throws InterruptedException {
        service.play(songs("A", "B", "C"), 0);
        advance(host, 1000);
        service.next();
        advance(host, 1000);
        service.prev();
        for (int i = 0; i < 100 && !List.of("A", "B").equals(recentByTime()); i++) advance(host, 100);
        Thread.sleep(2); // so that B is recorded in a later millisecond than A
        service.next(); // B again: the last position is saved for songs already stored, as B now is
        advance(host, 1000);
        PlayService restarted = Robolectric.buildService(PlayService.class).create().get();
        host.settle();
        assertEquals(List.of("B", "A"), titles(restarted.getPlayList()));
        assertEquals("B", restarted.getCurrentMusic().getShowTitle());
        assertTrue(restarted.isIdle());
    }
}
