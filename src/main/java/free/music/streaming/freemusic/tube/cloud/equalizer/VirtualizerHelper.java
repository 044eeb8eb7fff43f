/*
 * Gives a single shared Virtualizer the same lifecycle as the other effect helpers. apply rebuilds
 * it on the given session and sets strength and enabled state from the settings. Setters and
 * getters do nothing, or return 0, without an instance or when a call fails.
 */
package free.music.streaming.freemusic.tube.cloud.equalizer;

import android.media.audiofx.Virtualizer;

import free.music.streaming.freemusic.tube.cloud.equalizer.model.EqualizerSettings;

public class VirtualizerHelper {

    private static Virtualizer virtualizer;

    public static void apply(int audioSessionid, EqualizerSettings settings) {
        release();
        try {
            virtualizer = new Virtualizer(0, audioSessionid);

            // When the device reports no strength support, the effect is created but neither its
            // strength nor its enabled state is set.
            if (virtualizer.getStrengthSupported()) {
                if (settings.getVirtualStrength() == -1) {
                    virtualizer.setStrength((short) 0);
                } else if (settings.getVirtualStrength() <= 1000) {
                    virtualizer.setStrength((short) settings.getVirtualStrength());
                }
                virtualizer.setEnabled(settings.isEnabled());
            }
        } catch (Exception e) {
        }
    }

    public static void release() {
        try {
            if (virtualizer != null) {
                virtualizer.release();
                virtualizer = null;
            }
        } catch (Exception e) {
        }
    }

    public static void setStrength(short level) {
        if (virtualizer == null) {
            return;
        }
        // Negative levels are dropped, and so is every level when strength is unsupported.
        if (virtualizer.getStrengthSupported() && level >= 0) {
            try {
                virtualizer.setStrength(level);
            } catch (Exception e) {
            }
        }
    }

    public static short getStrength() {
        if (virtualizer == null) {
            return 0;
        }
        try {
            return virtualizer.getRoundedStrength();
        } catch (Exception e) {
            return 0;
        }
    }

    public static void setEnabled(boolean flag) {
        if (virtualizer == null) {
            return;
        }
        try {
            virtualizer.setEnabled(flag);
        } catch (Exception e) {
        }
    }
}
