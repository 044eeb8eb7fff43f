/*
 * Holds the views of a list screen with a toolbar, recycler view, empty-state image and text, and
 * an included loading layout held as its own binding. The constructor stores each reference once
 * and registers the loading binding with this one as its container.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    public final AppCompatImageView emptyImage;

    public final ListContainerBinding commonLoadingLayout;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final TextView emptyText;

    protected ToolbarRecyclerBinding(DataBindingComponent _bindingComponent, View _root, int
            _localFieldCount, AppCompatImageView emptyImage, ListContainerBinding
            commonLoadingLayout, RecyclerView recyclerView, Toolbar toolbar, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.commonLoadingLayout = commonLoadingLayout;
        // Must follow the assignment above, since the call reads the field.
        setContainedBinding(this.commonLoadingLayout);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }
}
