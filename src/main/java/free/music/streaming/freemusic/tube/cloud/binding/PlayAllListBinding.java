/*
 * Holds the views of a list screen with a play-all control, a floating bar with a download icon, a
 * recycler view, and two included layouts for the loading and empty states. The constructor stores
 * every reference once and registers both included bindings with this one as their container.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PlayAllListBinding extends ViewDataBinding {

    public final EmptyStateBinding emptyView;

    public final TextView playAllButton;

    public final ImageView floatingDownloadButton;

    public final ListContainerBinding commonLoadingLayout;

    public final LinearLayout floatingBar;

    public final RecyclerView recyclerView;

    protected PlayAllListBinding(DataBindingComponent _bindingComponent, View _root, int
            _localFieldCount, EmptyStateBinding emptyView, TextView playAllButton, ImageView
            floatingDownloadButton, ListContainerBinding commonLoadingLayout, LinearLayout
            floatingBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        // Each contained-binding call reads the field just assigned, so it must stay after that
        // assignment.
        setContainedBinding(this.emptyView);
        this.playAllButton = playAllButton;
        this.floatingDownloadButton = floatingDownloadButton;
        this.commonLoadingLayout = commonLoadingLayout;
        setContainedBinding(this.commonLoadingLayout);
        this.floatingBar = floatingBar;
        this.recyclerView = recyclerView;
    }
}
