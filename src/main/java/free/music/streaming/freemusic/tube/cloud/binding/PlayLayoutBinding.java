package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Views of play_layout, the expanded player: source links, title, seek row and controls.
 */
public abstract class PlayLayoutBinding extends ViewDataBinding {
    public final Guideline guideline1;
    public final ImageView ivLike;
    public final ImageView ivMode;
    public final ImageView ivNext;
    public final ImageView ivPlay;
    public final ImageView ivPrev;
    public final TextView playArtist;
    public final FrameLayout playAdContainer;
    public final FrameLayout playBtn;
    public final LinearLayout playController;
    public final TextView playDevelopedWith;
    public final ImageView playDown;
    public final ImageView playFavorite;
    public final LinearLayout playInfoLayout;
    public final ImageView playLocker;
    public final ImageView playMore;
    public final View playPlayerVirtual;
    public final ImageView playPlaylist;
    public final LinearLayout playSeekbarLayout;
    public final TextView playSoundcloudFrom;
    public final TextView playTitle;
    public final ImageView playYoutubeArrow;
    public final ImageView playYoutubeIcon;
    public final LinearLayout playYoutubeLayout;
    public final ProgressBar playLoading;
    public final SeekBar playSeekBar;
    public final View toolbarView;
    public final TextView playCurrentTime;
    public final TextView playTotalTime;

    protected PlayLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline1,
            ImageView ivLike,
            ImageView ivMode,
            ImageView ivNext,
            ImageView ivPlay,
            ImageView ivPrev,
            TextView playArtist,
            FrameLayout playAdContainer,
            FrameLayout playBtn,
            LinearLayout playController,
            TextView playDevelopedWith,
            ImageView playDown,
            ImageView playFavorite,
            LinearLayout playInfoLayout,
            ImageView playLocker,
            ImageView playMore,
            View playPlayerVirtual,
            ImageView playPlaylist,
            LinearLayout playSeekbarLayout,
            TextView playSoundcloudFrom,
            TextView playTitle,
            ImageView playYoutubeArrow,
            ImageView playYoutubeIcon,
            LinearLayout playYoutubeLayout,
            ProgressBar playLoading,
            SeekBar playSeekBar,
            View toolbarView,
            TextView playCurrentTime,
            TextView playTotalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline1 = guideline1;
        this.ivLike = ivLike;
        this.ivMode = ivMode;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPrev = ivPrev;
        this.playArtist = playArtist;
        this.playAdContainer = playAdContainer;
        this.playBtn = playBtn;
        this.playController = playController;
        this.playDevelopedWith = playDevelopedWith;
        this.playDown = playDown;
        this.playFavorite = playFavorite;
        this.playInfoLayout = playInfoLayout;
        this.playLocker = playLocker;
        this.playMore = playMore;
        this.playPlayerVirtual = playPlayerVirtual;
        this.playPlaylist = playPlaylist;
        this.playSeekbarLayout = playSeekbarLayout;
        this.playSoundcloudFrom = playSoundcloudFrom;
        this.playTitle = playTitle;
        this.playYoutubeArrow = playYoutubeArrow;
        this.playYoutubeIcon = playYoutubeIcon;
        this.playYoutubeLayout = playYoutubeLayout;
        this.playLoading = playLoading;
        this.playSeekBar = playSeekBar;
        this.toolbarView = toolbarView;
        this.playCurrentTime = playCurrentTime;
        this.playTotalTime = playTotalTime;
    }
}
