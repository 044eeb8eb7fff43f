/*
 * A mutable pair of two int values, set through the constructor.
 */
package free.music.streaming.freemusic.tube.cloud.data;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        super();
        this.first = first;
        this.second = second;
    }
}
