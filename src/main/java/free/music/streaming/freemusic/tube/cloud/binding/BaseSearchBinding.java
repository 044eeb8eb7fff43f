/*
 * Declares the view fields of a search screen: a close icon, a search item icon, the search
 * toolbar block, a title and a NoSlideViewPager. Here toolbar is a RelativeLayout rather than a
 * Toolbar. The constructor stores each view a subclass passes in into a final public field.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.widget.NoSlideViewPager;

public abstract class BaseSearchBinding extends ViewDataBinding {
    public final ImageView ivEditClose;
    public final AppCompatImageView ivSearchItem;
    public final LinearLayout searchToolbarLayout;
    public final RelativeLayout toolbar;
    public final TextView tvTitle;
    public final NoSlideViewPager viewPager;

    /**
     * The first two parameters are both image views, and the close icon comes before the search
     * item icon. Subclasses must pass them in that order.
     */
    protected BaseSearchBinding(DataBindingComponent bindingComponent, View view, int i, ImageView ivEditClose, AppCompatImageView ivSearchItem, LinearLayout searchToolbarLayout, RelativeLayout toolbar, TextView tvTitle, NoSlideViewPager viewPager) {
        super(bindingComponent, view, i);
        this.ivEditClose = ivEditClose;
        this.ivSearchItem = ivSearchItem;
        this.searchToolbarLayout = searchToolbarLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
}
