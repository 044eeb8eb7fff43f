/*
 * Base binding for the play banner. It holds the pager, progress bar, play and favorite images,
 * the play container and a separate click view as public final fields. Subclasses find these views
 * and pass them to the protected constructor, which only assigns them.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import free.music.streaming.freemusic.tube.cloud.widget.BGAProgressBar;

public abstract class PlayBannerBaseBinding extends android.databinding.ViewDataBinding {

    public final ImageView ivBannerFavorite;
    public final FrameLayout ivPlayContainer;
    /**
     * Declared as a plain View, so any view type under that id is accepted here.
     */
    public final View playBannerClickView;
    public final ImageView ivBannerPlay;
    public final BGAProgressBar playBannerProgress;
    public final ViewPager playBannerPager;

    protected PlayBannerBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    ImageView ivBannerFavorite, FrameLayout ivPlayContainer, View playBannerClickView,
                                    ImageView ivBannerPlay, BGAProgressBar playBannerProgress, ViewPager playBannerPager) {
        super(bindingComponent, root, localFieldCount);
        this.ivBannerFavorite = ivBannerFavorite;
        this.ivPlayContainer = ivPlayContainer;
        this.playBannerClickView = playBannerClickView;
        this.ivBannerPlay = ivBannerPlay;
        this.playBannerProgress = playBannerProgress;
        this.playBannerPager = playBannerPager;
    }

}
