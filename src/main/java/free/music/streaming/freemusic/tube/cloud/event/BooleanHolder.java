/*
 * Wraps one mutable public boolean, set at construction and writable afterwards.
 */
package free.music.streaming.freemusic.tube.cloud.event;

public class BooleanHolder {
    public boolean value;
    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
