/*
 * Holds typed, public, final references to the views of a collapsing-header list screen. These
 * include the app bar, collapsing toolbar, header background, round cover image, toolbar title,
 * action and menu icons, play button group, recycler view, and empty and error layouts. A subclass
 * finds each view and passes it to the single constructor, which stores them once. The included
 * loading layout is held as its own binding, loadingLayout, and is the only field registered as a
 * contained binding, so it is linked to this binding as its container.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final ImageView ivHeaderBg;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final RoundImageView ivCover;

    public final AppCompatImageView likeBatchImage;

    public final AppCompatImageView favoritePlaylistImage;

    public final AppCompatImageView emptyImage;

    public final AppCompatImageView playImage;

    /**
     * Binding of the included loading layout, not a plain view; callers reach its views through
     * this binding.
     */
    public final ListContainerBinding loadingLayout;

    public final CoordinatorLayout coordinator;

    public final LinearLayout menuContainer;

    public final FrameLayout play;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final TextView emptyText;

    public final TextView playText;
    public final ImageView ivAction;
    public final LinearLayout layoutEmpty;
    public final LinearLayout layoutError;
    public final View playAnchor;
    public final TextView tvToolbarTitle;

    /**
     * Parameter order is not field order: emptyImage, favoritePlaylistImage and likeBatchImage
     * come in that sequence here. Assignments go by name, so a subclass must pass arguments in
     * parameter order or views land in the wrong field. The local field count is handed on
     * unchanged to ViewDataBinding.
     */
    protected CollapsingHeaderBinding(DataBindingComponent _bindingComponent, View _root, int
            _localFieldCount, AppBarLayout appBarLayout, ImageView ivHeaderBg, CollapsingToolbarLayout
            collapsingToolbar, RoundImageView ivCover, AppCompatImageView emptyImage,
            AppCompatImageView favoritePlaylistImage, AppCompatImageView likeBatchImage,
            AppCompatImageView playImage, ListContainerBinding loadingLayout,
            CoordinatorLayout coordinator, LinearLayout menuContainer, FrameLayout play,
            RecyclerView recyclerView, Toolbar toolbar, TextView emptyText, TextView playText,
            ImageView ivAction, LinearLayout layoutEmpty, LinearLayout layoutError, View playAnchor,
            TextView tvToolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.ivHeaderBg = ivHeaderBg;
        this.collapsingToolbar = collapsingToolbar;
        this.ivCover = ivCover;
        this.likeBatchImage = likeBatchImage;
        this.favoritePlaylistImage = favoritePlaylistImage;
        this.emptyImage = emptyImage;
        this.playImage = playImage;
        this.loadingLayout = loadingLayout;
        // Registers the included loading binding with this one as its container; it must stay
        // after loadingLayout is assigned, since the call reads that field.
        setContainedBinding(this.loadingLayout);
        this.coordinator = coordinator;
        this.menuContainer = menuContainer;
        this.play = play;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.playText = playText;
        this.ivAction = ivAction;
        this.layoutEmpty = layoutEmpty;
        this.layoutError = layoutError;
        this.playAnchor = playAnchor;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}
