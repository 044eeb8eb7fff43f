package free.music.streaming.freemusic.tube.cloud.base;

/**
 * The receiving side of a contract: it is handed its counterpart through setPresenter.
 */
public interface ValueCallback<T> {
    void setPresenter(T presenter);
}
