package free.music.streaming.freemusic.tube.cloud.base.recyclerview;

public interface ItemMoveListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
