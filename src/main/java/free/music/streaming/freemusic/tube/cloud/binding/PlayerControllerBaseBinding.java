package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of locker_page_controller: title, artist and the lock-screen player buttons.
 */
public abstract class PlayerControllerBaseBinding extends ViewDataBinding {
    public final ImageView ivFavorite;
    public final ImageView ivNext;
    public final ImageView ivPlay;
    public final ImageView ivPrev;
    public final FrameLayout playBtn;
    public final ProgressBar pbLoading;
    public final TextView tvArtist;
    public final TextView tvTitle;

    protected PlayerControllerBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView ivFavorite,
            ImageView ivNext,
            ImageView ivPlay,
            ImageView ivPrev,
            FrameLayout playBtn,
            ProgressBar pbLoading,
            TextView tvArtist,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFavorite = ivFavorite;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPrev = ivPrev;
        this.playBtn = playBtn;
        this.pbLoading = pbLoading;
        this.tvArtist = tvArtist;
        this.tvTitle = tvTitle;
    }
}
