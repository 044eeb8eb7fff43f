/*
 * Holds the views of a playback banner layout: album image, a player container, a progress bar
 * inside its own frame, and the root ConstraintLayout. It also holds two included layouts as
 * bindings, one for the banner and one for the play controls. The constructor stores each
 * reference once and registers both included bindings with this one as their container.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public abstract class PlayBannerBinding extends ViewDataBinding {

    public final ImageView albumImage;

    /**
     * Binding of an included layout rather than a view; its own views are reached through it.
     */
    public final PlayBannerBaseBinding playBannerLayout;

    public final ProgressBar playBannerProgress;

    public final FrameLayout playBannerProgressLayout;

    public final PlayLayoutBinding playLayout;

    public final FrameLayout playPlayerContainer;

    public final ConstraintLayout rootLayout;

    protected PlayBannerBinding(DataBindingComponent _bindingComponent, View _root, int
            _localFieldCount, ImageView albumImage, PlayBannerBaseBinding playBannerLayout,
            ProgressBar playBannerProgress, FrameLayout playBannerProgressLayout, PlayLayoutBinding
            playLayout, FrameLayout playPlayerContainer, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumImage = albumImage;
        this.playBannerLayout = playBannerLayout;
        setContainedBinding(this.playBannerLayout);
        this.playBannerProgress = playBannerProgress;
        this.playBannerProgressLayout = playBannerProgressLayout;
        this.playLayout = playLayout;
        setContainedBinding(this.playLayout);
        this.playPlayerContainer = playPlayerContainer;
        this.rootLayout = rootLayout;
    }
}
