package free.music.streaming.freemusic.tube.cloud.base.recyclerview;

/**
 * A row told by ItemDragCallback that it is picked up (onLoadMore) or put down (onRefresh).
 */
public interface RefreshListener {
    void onLoadMore();

    void onRefresh();
}
