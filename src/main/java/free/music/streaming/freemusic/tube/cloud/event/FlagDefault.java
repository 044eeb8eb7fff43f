/*
 * Holds a private boolean that starts false and has no accessor.
 */
package free.music.streaming.freemusic.tube.cloud.event;

public class FlagDefault {
    private boolean flag;
    public FlagDefault() {
        flag = false;
    }
}
