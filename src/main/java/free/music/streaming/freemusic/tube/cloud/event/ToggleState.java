/*
 * Private on/off flag, read through isOn and written through setEnabled, which the constructor
 * also calls.
 */
package free.music.streaming.freemusic.tube.cloud.event;

public class ToggleState {
    private boolean enabled;
    public ToggleState(boolean enabled) {
        setEnabled(enabled);
    }
    public boolean isOn() {
        return enabled;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
