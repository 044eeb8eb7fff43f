/*
 * Holds the views of a playback banner laid out against a guideline. These include a cover image
 * with its own loading spinner, a video container, a fullscreen button, a progress bar in a frame,
 * and plain views for background, top space and a virtual view. Two included layouts are held as
 * bindings. The constructor stores each reference once and registers the mini and expanded
 * included bindings with this one as their container.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public abstract class PlayBannerGuidelineBinding extends ViewDataBinding {

    public final ImageView playCover;

    public final Guideline guideline;

    /**
     * Binding of an included layout; it and playExpandedLayout are the only fields registered as
     * contained bindings.
     */
    public final PlayBannerBaseBinding playMiniLayout;

    public final ProgressBar playBannerProgress;

    public final FrameLayout playBannerProgressLayout;

    public final ImageView playFullscreen;

    public final PlayLayoutBinding playExpandedLayout;

    public final FrameLayout playVideoContainer;

    public final View virtualView;

    public final ConstraintLayout rootLayout;
    public final ProgressBar coverLoading;
    public final View playMiniBackground;
    public final View playTopSpace;

    /**
     * Arguments are taken in this order and assigned by name, so a subclass must match parameter
     * order, not field order.
     */
    protected PlayBannerGuidelineBinding(DataBindingComponent _bindingComponent, View _root, int
            _localFieldCount, ImageView playCover, Guideline guideline,
            PlayBannerBaseBinding playMiniLayout, ProgressBar playBannerProgress,
            FrameLayout playBannerProgressLayout, ImageView playFullscreen, PlayLayoutBinding
            playExpandedLayout, FrameLayout playVideoContainer, View virtualView, ConstraintLayout
            rootLayout, ProgressBar coverLoading, View playMiniBackground, View playTopSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playCover = playCover;
        this.guideline = guideline;
        this.playMiniLayout = playMiniLayout;
        setContainedBinding(this.playMiniLayout);
        this.playBannerProgress = playBannerProgress;
        this.playBannerProgressLayout = playBannerProgressLayout;
        this.playFullscreen = playFullscreen;
        this.playExpandedLayout = playExpandedLayout;
        setContainedBinding(this.playExpandedLayout);
        this.playVideoContainer = playVideoContainer;
        this.virtualView = virtualView;
        this.rootLayout = rootLayout;
        this.coverLoading = coverLoading;
        this.playMiniBackground = playMiniBackground;
        this.playTopSpace = playTopSpace;
    }
}
