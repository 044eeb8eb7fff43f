/*
 * Stores a RecyclerView plus two included bindings. The constructor registers each included
 * binding as a contained child so its rebinds route through this binding.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds a list with two included layouts: the loading view and the empty view.
 */
public abstract class BaseLoadingListBinding extends ViewDataBinding {
    public final ListContainerBinding loadingLayout;
    public final EmptyStateBinding emptyLayout;
    public final RecyclerView recyclerView;

    /**
     * emptyLayout comes before loadingLayout in the parameters, even though the fields declare
     * loadingLayout first. A subclass must follow the parameter order.
     */
    protected BaseLoadingListBinding(DataBindingComponent bindingComponent, View view, int i, EmptyStateBinding emptyLayout, ListContainerBinding loadingLayout, RecyclerView recyclerView) {
        super(bindingComponent, view, i);
        this.loadingLayout = loadingLayout;
        setContainedBinding(this.loadingLayout);
        this.emptyLayout = emptyLayout;
        setContainedBinding(this.emptyLayout);
        this.recyclerView = recyclerView;
    }
}
