package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds a list with two included layouts. loadingLayout is typed EmptyStateBinding and emptyView
 * is typed ListContainerBinding.
 */
public abstract class BaseLoadingListBinding extends ViewDataBinding {
    public final EmptyStateBinding loadingLayout;
    public final ListContainerBinding emptyView;
    public final RecyclerView recyclerView;

    protected BaseLoadingListBinding(DataBindingComponent bindingComponent, View view, int i, EmptyStateBinding loadingLayout, ListContainerBinding emptyView, RecyclerView recyclerView) {
        super(bindingComponent, view, i);
        this.loadingLayout = loadingLayout;
        // Each included binding is registered so its rebind requests run through this one.
        setContainedBinding(this.loadingLayout);
        this.emptyView = emptyView;
        setContainedBinding(this.emptyView);
        this.recyclerView = recyclerView;
    }
}
