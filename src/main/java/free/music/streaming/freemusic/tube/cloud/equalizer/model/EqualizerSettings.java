/*
 * Plain serializable bag of equalizer choices that the manager stores as JSON and the effect
 * helpers read. It holds five band positions, a preset position where 0 means custom bands, and
 * reverb, bass and virtualizer values that start at -1, which the reverb and virtualizer helpers
 * turn into 0.
 */
package free.music.streaming.freemusic.tube.cloud.equalizer.model;

import java.io.Serializable;

public class EqualizerSettings implements Serializable {
    float[] seekbarpos = new float[5];
    /**
     * The constructor overwrites this 1 with 0, so a new object starts on custom bands.
     */
    short presetPos = 1;
    short reverbPreset = -1;
    short bassStrength = -1;
    short virtualStrength = -1;
    private boolean isEqualizerEnabled = false;

    public EqualizerSettings() {
        this.reverbPreset = -1;
        this.bassStrength = -1;
        this.virtualStrength = -1;
        this.presetPos = 0;
    }

    public boolean isEnabled() {
        return isEqualizerEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEqualizerEnabled = enabled;
    }

    public float[] getSeekbarPos() {
        return seekbarpos;
    }

    public short getVirtualStrength() {
        return virtualStrength;
    }

    public void setVirtualizerStrength(short virtualStrength) {
        this.virtualStrength = virtualStrength;
    }

    /**
     * Stores the caller's array itself, so later writes to that array show through getSeekbarPos.
     */
    public void setBandLevels(float[] seekbarpos) {
        this.seekbarpos = seekbarpos;
    }

    public short getPresetPosition() {
        return presetPos;
    }

    public void setPresetPosition(short presetPos) {
        this.presetPos = presetPos;
    }

    public short getReverbPreset() {
        return reverbPreset;
    }

    public void setReverbPreset(short reverbPreset) {
        this.reverbPreset = reverbPreset;
    }

    public short getBassStrength() {
        return bassStrength;
    }

    public void setBassStrength(short bassStrength) {
        this.bassStrength = bassStrength;
    }
}
