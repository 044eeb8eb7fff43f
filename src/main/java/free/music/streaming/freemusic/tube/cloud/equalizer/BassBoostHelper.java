/*
 * Keeps at most one platform BassBoost effect in a static field; apply attaches it to a player's
 * audio session, and the other methods act on it until release. Before apply, or after release,
 * the setters do nothing and getRoundedStrength returns 0.
 */
package free.music.streaming.freemusic.tube.cloud.equalizer;

import android.media.audiofx.BassBoost;

import free.music.streaming.freemusic.tube.cloud.equalizer.model.EqualizerSettings;

public class BassBoostHelper {

    private static BassBoost bassBoost = null;

    public static void apply(int playerSessionId, EqualizerSettings settings) {
        // Any earlier effect is released first, so only one effect is held at a time.
        release();
        try {
            // Priority 0, attached to the given audio session.
            bassBoost = new BassBoost(0, playerSessionId);
            BassBoost.Settings props = bassBoost.getProperties();
            // The current properties are copied through their string form to get an editable
            // Settings object.
            BassBoost.Settings newProps = new BassBoost.Settings(props.toString());
            // A strength of -1 marks an unset value: it is stored as 0 here and the explicit
            // setStrength call below is skipped.
            if (settings.getBassStrength() == -1) {
                newProps.strength = 0;
            } else {
                newProps.strength = settings.getBassStrength();
            }
            bassBoost.setProperties(newProps);
            if (settings.getBassStrength() != -1) {
                bassBoost.setStrength(settings.getBassStrength());
            }
            // Errors from creating or configuring the effect are caught, so apply always returns
            // normally.
            bassBoost.setEnabled(settings.isEnabled());
        } catch (Exception e) {
        }
    }

    public static void release() {
        try {
            if (bassBoost != null) {
                bassBoost.release();
                bassBoost = null;
            }
        } catch (Exception e) {
        }
    }

    public static void setStrength(short strength) {
        // Only acts when the device reports strength as supported, and ignores negative values.
        if (bassBoost != null && bassBoost.getStrengthSupported()) {
            if (0 <= strength) {
                try {
                    bassBoost.setStrength(strength);
                } catch (Exception e) {
                }
            }
        }
    }

    public static int getRoundedStrength() {
        if (bassBoost == null) {
            return 0;
        }
        try {
            return bassBoost.getRoundedStrength();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void setEnabled(boolean enabled) {
        if (bassBoost != null)
            try {
                bassBoost.setEnabled(enabled);
            } catch (Exception e) {
            }
    }
}
