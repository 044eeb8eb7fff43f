/*
 * A mutable pair of two float values with public fields.
 */
package free.music.streaming.freemusic.tube.cloud.data;

public class FloatPair {
    public float first;
    public float second;
}
