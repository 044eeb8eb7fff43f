package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Views of layout_fullscreen_controller: title bar, play controls, seek bar and the touch area over the video.
 */
public abstract class PlayerBinding2 extends ViewDataBinding {
    public final ProgressBar bottomProgressBar;
    public final LinearLayout controlBar;
    public final ImageView ivBack;
    public final ImageView ivExit;
    public final ImageView ivFavorites;
    public final ImageView ivLock;
    public final ImageView ivNext;
    public final ImageView ivPlay;
    public final ImageView ivPrev;
    public final ProgressBar loadingView;
    public final LinearLayout playControls;
    public final SeekBar seekBar;
    public final LinearLayout titleBar;
    public final View touchView;
    public final TextView tvCurrentTime;
    public final TextView tvDuration;
    public final TextView tvTitle;

    protected PlayerBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ProgressBar bottomProgressBar,
            LinearLayout controlBar,
            ImageView ivBack,
            ImageView ivExit,
            ImageView ivFavorites,
            ImageView ivLock,
            ImageView ivNext,
            ImageView ivPlay,
            ImageView ivPrev,
            ProgressBar loadingView,
            LinearLayout playControls,
            SeekBar seekBar,
            LinearLayout titleBar,
            View touchView,
            TextView tvCurrentTime,
            TextView tvDuration,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomProgressBar = bottomProgressBar;
        this.controlBar = controlBar;
        this.ivBack = ivBack;
        this.ivExit = ivExit;
        this.ivFavorites = ivFavorites;
        this.ivLock = ivLock;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPrev = ivPrev;
        this.loadingView = loadingView;
        this.playControls = playControls;
        this.seekBar = seekBar;
        this.titleBar = titleBar;
        this.touchView = touchView;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
    }

    public static PlayerBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlayerBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PlayerBinding2>inflate(inflater, R.layout.layout_fullscreen_controller, root, attachToRoot, bindingComponent);
    }
}
