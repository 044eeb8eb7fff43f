/*
 * Declares the typed view fields of a screen with a collapsing header and tabs: an app bar holding
 * a collapsing toolbar, a backdrop image with a second view over it, a cover image and title
 * inside a title block, a toolbar, a tab strip and a pager. A concrete subclass finds each view in
 * the inflated layout and passes it to the constructor. The constructor stores each view in a
 * final public field that callers read directly.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class BaseCollapsingBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ImageView backdrop;
    public final View backdropMock;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView ivCover;
    public final CoordinatorLayout coordinator;
    public final SmartTabLayout tabLayout;
    public final LinearLayout titleContent;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final ViewPager viewPager;

    /**
     * The int goes to ViewDataBinding unchanged, and each view lands in the field of the same
     * name. A subclass must pass views in this parameter order, which differs from the layout's
     * slot order. For example, appBar and backdrop come before collapsingToolbar.
     */
    protected BaseCollapsingBinding(DataBindingComponent bindingComponent, View view, int i, AppBarLayout appBar, ImageView backdrop, View backdropMock, CollapsingToolbarLayout collapsingToolbar, ImageView ivCover, CoordinatorLayout coordinator, SmartTabLayout tabLayout, LinearLayout titleContent, Toolbar toolbar, TextView tvTitle, ViewPager viewPager) {
        super(bindingComponent, view, i);
        this.appBar = appBar;
        this.backdrop = backdrop;
        this.backdropMock = backdropMock;
        this.collapsingToolbar = collapsingToolbar;
        this.ivCover = ivCover;
        this.coordinator = coordinator;
        this.tabLayout = tabLayout;
        this.titleContent = titleContent;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
}
