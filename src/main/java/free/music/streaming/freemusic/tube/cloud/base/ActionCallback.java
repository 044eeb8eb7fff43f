package free.music.streaming.freemusic.tube.cloud.base;

/**
 * The acting side of a contract: start() begins its work, onCancel() stops it.
 */
public interface ActionCallback {
    void start();

    void onCancel();
}
