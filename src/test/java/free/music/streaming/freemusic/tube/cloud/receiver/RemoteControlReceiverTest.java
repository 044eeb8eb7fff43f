package free.music.streaming.freemusic.tube.cloud.receiver;

import static free.music.streaming.freemusic.tube.cloud.service.Playback.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J32: headset and media buttons. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlReceiverTest {
    private final AppHost host = new AppHost();
    private PlayService service;

    @Before
    public void setUp() {
        media(5000);
        service = host.service(PlayService.class);
        service.play(songs("A", "B"), 0);
        advance(host, 500);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void press(int action, int key) {
        host.app().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(host.app().getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, key)));
        host.settle();
    }

    @Test
    public void mediaButtonsDriveThePlayer() {
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("B", service.getCurrentMusic().getShowTitle());
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(service.isPaused());
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertTrue(service.isPlaying());
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals("A", service.getCurrentMusic().getShowTitle());
        press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE);
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP);
        assertTrue("only key releases of media keys act", service.isPlaying());
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertTrue(service.isPaused());
    }

    @Test
    public void losingAudioFocusPausesAndAShortLossResumes() {
        service.playPause();
        service.playPause();
        assertTrue(service.isPlaying());
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) host.app().getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertTrue(service.isPaused());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue("a lasting loss stays paused", service.isPaused());
    }
}
