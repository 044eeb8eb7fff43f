package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Player banner views laid out with a guideline, adding a fullscreen button and a plain View
 * field, virtualView. rootLayout is exposed publicly.
 */
public abstract class PlayBannerGuidelineBinding extends ViewDataBinding {

    public final ImageView albumImage;

    public final Guideline guideline;

    public final PlayBannerBaseBinding playBannerLayout;

    public final ProgressBar playBannerProgress;

    public final FrameLayout playBannerProgressLayout;

    public final ImageView fullscreenButton;

    public final PlayLayoutBinding playLayout;

    public final FrameLayout playPlayerContainer;

    public final View virtualView;

    public final ConstraintLayout rootLayout;

    protected PlayBannerGuidelineBinding(DataBindingComponent _bindingComponent, View _root, int
            _localFieldCount, ImageView albumImage, Guideline guideline,
            PlayBannerBaseBinding playBannerLayout, ProgressBar playBannerProgress,
            FrameLayout playBannerProgressLayout, ImageView fullscreenButton, PlayLayoutBinding
            playLayout, FrameLayout playPlayerContainer, View virtualView, ConstraintLayout
            rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumImage = albumImage;
        this.guideline = guideline;
        this.playBannerLayout = playBannerLayout;
        // Only the banner and player-control layouts are included bindings and registered as
        // contained. The guideline and virtualView are plain views.
        setContainedBinding(this.playBannerLayout);
        this.playBannerProgress = playBannerProgress;
        this.playBannerProgressLayout = playBannerProgressLayout;
        this.fullscreenButton = fullscreenButton;
        this.playLayout = playLayout;
        setContainedBinding(this.playLayout);
        this.playPlayerContainer = playPlayerContainer;
        this.virtualView = virtualView;
        this.rootLayout = rootLayout;
    }
}
