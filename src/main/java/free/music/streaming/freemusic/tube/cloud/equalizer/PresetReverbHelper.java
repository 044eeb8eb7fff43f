/*
 * Holds one shared PresetReverb and follows the equalizer helper's pattern. apply releases the old
 * instance, attaches a new one to the session, picks a preset from the settings and sets the
 * enabled flag. The other methods do nothing, or return 0, when no reverb exists or the call
 * fails.
 */
package free.music.streaming.freemusic.tube.cloud.equalizer;

import android.media.audiofx.PresetReverb;

import free.music.streaming.freemusic.tube.cloud.equalizer.model.EqualizerSettings;

public class PresetReverbHelper {

    private static PresetReverb reverb;

    public static void apply(int audioSessionid, EqualizerSettings settings) {
        release();
        try {
            reverb = new PresetReverb(0, audioSessionid);

            // -1 means no choice and maps to preset 0; values up to 6 pass through as given, and
            // anything above 6 keeps the new instance's starting preset.
            if (settings.getReverbPreset() == -1) {
                reverb.setPreset((short) 0);
            } else if (settings.getReverbPreset() <= 6) {
                reverb.setPreset((short) settings.getReverbPreset());
            }
            reverb.setEnabled(settings.isEnabled());
        } catch (Exception e) {
        }
    }

    public static void release() {
        try {
            if (reverb != null) {
                reverb.release();
                reverb = null;
            }
        } catch (Exception e) {
        }
    }

    public static void setPreset(short level) {
        if (reverb == null) {
            return;
        }
        try {
            reverb.setPreset(level);
        } catch (Exception e) {
        }
    }

    public static short getPreset() {
        if (reverb == null) {
            return 0;
        }
        try {
            return reverb.getPreset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void setEnabled(boolean flag) {
        if (reverb == null) {
            return;
        }
        try {
            reverb.setEnabled(flag);
        } catch (Exception e) {
        }
    }
}
