/*
 * Abstract data-binding base for a web page screen, exposing the toolbar, a progress bar, a
 * SwipeRefreshLayout, a CompatWebView, the unload layout with its image, and two image buttons as
 * final fields.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import free.music.streaming.freemusic.tube.cloud.widget.CompatWebView;

public abstract class WebPageBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefresh;
    public final ImageView listButton;
    public final ImageView nextButton;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final ImageView unloadImage;
    public final LinearLayout unloadLayout;
    public final CompatWebView webView;

    /**
     * The subclass must pass the eight views in exactly this parameter order, and each one is
     * assigned once to its final field.
     */
    protected WebPageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , SwipeRefreshLayout swipeRefresh
            , ImageView listButton
            , ImageView nextButton
            , ProgressBar progressBar
            , Toolbar toolbar
            , ImageView unloadImage
            , LinearLayout unloadLayout
            , CompatWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.listButton = listButton;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.unloadImage = unloadImage;
        this.unloadLayout = unloadLayout;
        this.webView = webView;
    }
}
