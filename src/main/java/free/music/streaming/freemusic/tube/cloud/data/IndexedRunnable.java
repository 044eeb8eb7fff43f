/*
 * Runnable base carrying a construction-time index and a public done flag.
 */
package free.music.streaming.freemusic.tube.cloud.data;

public abstract class IndexedRunnable implements Runnable{
    public boolean done;
    public int index;

    public IndexedRunnable(int index) {
        super();
        this.index = index;
    }
}
