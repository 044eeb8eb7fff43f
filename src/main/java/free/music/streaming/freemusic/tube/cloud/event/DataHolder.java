/*
 * Generic holder of one public, mutable value limited to Downloadable subtypes, set by the
 * constructor.
 */
package free.music.streaming.freemusic.tube.cloud.event;

import free.music.streaming.freemusic.tube.cloud.data.Downloadable;

public class DataHolder<D extends Downloadable> {
    public D data;
    public DataHolder(D data) {
        this.data = data;
    }
}
