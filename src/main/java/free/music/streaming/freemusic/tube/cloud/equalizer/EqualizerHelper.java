/*
 * Keeps one shared android.media.audiofx.Equalizer for the whole process and wraps every call to
 * it, so that failures and a missing instance become no-ops or fallback values instead of
 * exceptions. apply must run first. It releases any earlier instance, attaches a new one to the
 * given audio session, loads either a built-in preset or per-band levels from the settings, and
 * then sets the enabled state. Until apply succeeds, or after release, the getters return their
 * fallbacks (null, 0, an empty string, or 1 for the current preset) and the setters do nothing.
 */
package free.music.streaming.freemusic.tube.cloud.equalizer;

import android.media.audiofx.Equalizer;

import free.music.streaming.freemusic.tube.cloud.equalizer.model.EqualizerSettings;

public class EqualizerHelper {

    /**
     * Static, so one equalizer serves the whole process; each apply replaces it and release clears
     * it to null.
     */
    private static Equalizer equalizer;
    private static short presetPos;

    public static void apply(int audioSessionid, EqualizerSettings settings) {
        // Frees the previous instance before building a new one, so repeated apply calls do not
        // leave an old effect attached to an earlier session.
        release();
        try {
            // Priority 0 with the caller's session id; if the constructor throws, equalizer stays
            // null after the release above and later calls fall back.
            equalizer = new Equalizer(0, audioSessionid);
            presetPos = settings.getPresetPosition();

            // presetPos counts from 1, with 0 meaning custom bands: 3 on a device with 10 presets
            // selects preset index 2, while 0 or a value past the count falls through to the band
            // loop.
            if (presetPos > 0 && presetPos <= equalizer.getNumberOfPresets()) {
                usePreset((short) (presetPos - 1));
            } else {
                for (short i = 0; i < equalizer.getNumberOfBands(); i++) {
                    // Each float is truncated to a short, e.g. 150.7 becomes 150; the array needs
                    // an entry per device band, otherwise the index exception lands in the catch
                    // before setEnabled runs.
                    setBandLevel(i, (short) settings.getSeekbarPos()[i]);
                }
            }
            equalizer.setEnabled(settings.isEnabled());
        } catch (Exception ignored) {
        }
    }

    public static void release() {
        try {
            if (equalizer != null) {
                equalizer.release();
                equalizer = null;
            }
        } catch (Exception ignored) {
        }
    }

    public static short[] getBandLevelRange() {
        try {
            if (equalizer != null) {
                // The array holds the minimum at index 0 and the maximum at index 1, in millibels.
                return equalizer.getBandLevelRange();
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static short getMaxLevel() {
        try {
            short[] bandLevelRange = getBandLevelRange();
            if (bandLevelRange != null) {
                return bandLevelRange[1];
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static short getMinLevel() {
        try {
            short[] bandLevelRange = getBandLevelRange();
            if (bandLevelRange != null) {
                return bandLevelRange[0];
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static String getPresetName(short preset) {
        if (equalizer == null) {
            return "";
        }
        try {
            return equalizer.getPresetName(preset);
        } catch (Exception ignored) {
        }
        return "";
    }

    public static short getBandLevel(short band) {
        if (equalizer == null) {
            return 0;
        }
        try {
            return equalizer.getBandLevel(band);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public static void setEnabled(boolean flag) {
        try {
            if (equalizer != null) {
                equalizer.setEnabled(flag);
            }
        } catch (Exception ignored) {
        }
    }

    public static void setBandLevel(short band, short level) {
        try {
            if (equalizer != null) {
                equalizer.setBandLevel(band, level);
            }
        } catch (Exception ignored) {
        }
    }

    public static void usePreset(short preset) {
        if (equalizer == null || preset < 0) {
            return;
        }
        try {
            EqualizerHelper.presetPos = preset;
            equalizer.usePreset(preset);
        } catch (Exception ignored) {
        }

    }

    public static short getPresetCount() {
        try {
            if (equalizer != null) {
                return equalizer.getNumberOfPresets();
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static short getBandCount() {
        try {
            if (equalizer != null) {
                return equalizer.getNumberOfBands();
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static int getCenterFreq(short band) {
        try {
            if (equalizer != null) {
                return equalizer.getCenterFreq(band);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static short getCurrentPreset() {
        try {
            if (equalizer != null) {
                return equalizer.getCurrentPreset();
            }
        } catch (Exception ignored) {
        }
        // Falls back to 1, not 0, when no equalizer exists or the query fails.
        return 1;
    }
}
