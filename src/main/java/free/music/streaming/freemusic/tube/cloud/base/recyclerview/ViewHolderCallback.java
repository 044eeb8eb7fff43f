package free.music.streaming.freemusic.tube.cloud.base.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Told when a row's drag handle is pressed, so the drag can start.
 */
public interface ViewHolderCallback {
    void onViewHolderReady(RecyclerView.ViewHolder holder);
}
