/*
 * Lazily created singleton that reads the persisted equalizer settings and applies them to a
 * player's audio session. apply loads the JSON stored under one preference key, or creates and
 * stores enabled defaults on first run. It then forces the enabled flag off unless RECORD_AUDIO is
 * granted, hands the same settings object to the four effect helpers and resets the player volume
 * to 1.0. release frees all four effects.
 */
package free.music.streaming.freemusic.tube.cloud.equalizer;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.sound.music.player.local.MusicPlayer;

import free.music.streaming.freemusic.tube.cloud.equalizer.model.EqualizerSettings;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

public class EqualizerManager {
    private static EqualizerManager instance;
    private EqualizerSettings settings;
    private Context context = AppContext.getContext();

    private EqualizerManager() {
    }

    public static EqualizerManager getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists.
        if (instance == null) {
            synchronized (EqualizerManager.class) {
                if (instance == null) {
                    instance = new EqualizerManager();
                }
            }
        }
        return instance;
    }

    public void apply(MusicPlayer player) {
        String settings = PreferenceUtils.getString("PREFS_KEY_EQUALIZER_DATA", "");
        if (!TextUtils.isEmpty(settings)) {
            this.settings = new GsonBuilder().create().fromJson(settings, EqualizerSettings.class);
        } else {
            this.settings = new EqualizerSettings();
            this.settings.setEnabled(true); // Enable by default
            PreferenceUtils.putString("PREFS_KEY_EQUALIZER_DATA", new GsonBuilder().create().toJson(this.settings));
        }
        // The permission result only changes the in-memory copy; the stored JSON keeps its own
        // flag.
        this.settings.setEnabled(this.settings.isEnabled() && (PermissionHelper.hasPermission(context, Manifest.permission.RECORD_AUDIO)));

        try {
            // Any exception, for example from getAudioSessionId, skips the remaining helpers and
            // the volume reset.
            EqualizerHelper.apply(player.getAudioSessionId(), this.settings);
            BassBoostHelper.apply(player.getAudioSessionId(), this.settings);
            PresetReverbHelper.apply(player.getAudioSessionId(), this.settings);
            VirtualizerHelper.apply(player.getAudioSessionId(), this.settings);
            player.setVolume(1.0F);
        } catch (Exception ignored) {
        }
    }

    public EqualizerSettings getSettings() {
        return settings;
    }

    public void release() {
        BassBoostHelper.release();
        EqualizerHelper.release();
        PresetReverbHelper.release();
        VirtualizerHelper.release();
    }
}
