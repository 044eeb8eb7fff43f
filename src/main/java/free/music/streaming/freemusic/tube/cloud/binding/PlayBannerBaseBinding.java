package free.music.streaming.freemusic.tube.cloud.binding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import free.music.streaming.freemusic.tube.cloud.widget.BGAProgressBar;

/**
 * Views of the play banner: a pager, a play button with its container and progress bar, a favorite
 * icon and a click view.
 */
public abstract class PlayBannerBaseBinding extends android.databinding.ViewDataBinding {

    public final ImageView bannerFavorite;
    public final FrameLayout playContainer;
    /**
     * Typed as plain View, so any view type in the layout fits this field.
     */
    public final View bannerClickView;
    public final ImageView playButton;
    public final BGAProgressBar progressBar;
    public final ViewPager viewPager;

    protected PlayBannerBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    ImageView bannerFavorite, FrameLayout playContainer, View bannerClickView,
                                    ImageView playButton, BGAProgressBar progressBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.bannerFavorite = bannerFavorite;
        this.playContainer = playContainer;
        this.bannerClickView = bannerClickView;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }

}
