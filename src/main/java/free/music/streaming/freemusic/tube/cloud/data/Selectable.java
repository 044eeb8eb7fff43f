/*
 * Implemented by items whose selection state can be set and read.
 */
package free.music.streaming.freemusic.tube.cloud.data;

public interface Selectable {
    void setSelect(boolean select);

    boolean isSelected();
}
