package free.music.streaming.freemusic.tube.cloud.equalizer;

import static free.music.streaming.freemusic.tube.cloud.service.Playback.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.audiofx.PresetReverb;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.equalizer.model.EqualizerSettings;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J34: the equalizer and audio effects. */
@RunWith(RobolectricTestRunner.class)
public class EqualizerFragmentTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        media(60000);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void equalizerAsksForTheMicrophoneAndKeepsItsEffects() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        host.settle();
        tap(host, main.getWindow().getDecorView(), R.id.navigation_me);
        tapRow(host, main.getWindow().getDecorView(), "Equalizer");
        View screen = main.findViewById(R.id.layout_root);

        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, ask.requestedPermissions);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(host.app().getString(R.string.permission_dialog_radio), ((TextView) dialog.findViewById(R.id.dialog_permission_content)).getText().toString());
        tap(host, dialog.getWindow().getDecorView(), R.id.dialog_permission_ok);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host.app()).getNextStartedActivity().getAction());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.disabled_mask).getVisibility());

        tap(host, screen, R.id.switch_equalizer);
        ask = shadowOf(main).getLastRequestedPermission();
        shadowOf(host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        host.settle();
        assertTrue(((android.widget.CompoundButton) screen.findViewById(R.id.switch_equalizer)).isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.disabled_mask).getVisibility());

        tap(host, screen, R.id.rb_large_room);
        assertEquals(PresetReverb.PRESET_LARGEROOM, PresetReverbHelper.getPreset());
        ((SeekBar) screen.findViewById(R.id.seek_bar_volume)).setProgress(300);
        assertEquals(3, ((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        tap(host, screen, R.id.switch_equalizer);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.disabled_mask).getVisibility());

        controller.pause().stop().destroy();
        EqualizerSettings saved = new Gson().fromJson(PreferenceUtils.getString("PREFS_KEY_EQUALIZER_DATA", ""), EqualizerSettings.class);
        assertFalse(saved.isEnabled());
        assertEquals(PresetReverb.PRESET_LARGEROOM, saved.getReverbPreset());

        PresetReverbHelper.setPreset(PresetReverb.PRESET_NONE);
        Robolectric.buildService(PlayService.class).create();
        assertEquals("a new player gets the saved effects", PresetReverb.PRESET_LARGEROOM, PresetReverbHelper.getPreset());
    }
}
