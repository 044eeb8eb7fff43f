/*
 * Wraps one public boolean that the constructor sets and callers may change.
 */
package free.music.streaming.freemusic.tube.cloud.event;

public class ToggleHolder {
    public boolean value;
    public ToggleHolder(boolean value) {
        this.value = value;
    }
}
