/*
 * Holds the views of a list screen with a toolbar, a recycler view and a SideBar, plus three
 * included layouts held as bindings: empty state, loading and toolbar search. The constructor
 * stores each reference once and registers each of the three included bindings with this one as
 * its container, each call right after its field is assigned.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.widget.SideBar;

public abstract class ToolbarSideBarBinding extends ViewDataBinding {

    public final EmptyStateBinding emptyView;

    public final ListContainerBinding commonLoadingLayout;

    public final RecyclerView recyclerView;

    /**
     * Binding of the included toolbar search layout, typed SearchBarBinding2.
     */
    public final SearchBarBinding2 toolbarSearchLayout;

    public final SideBar sideBar;

    public final Toolbar toolbar;

    protected ToolbarSideBarBinding(DataBindingComponent _bindingComponent, View _root, int
            _localFieldCount, EmptyStateBinding emptyView, ListContainerBinding
            commonLoadingLayout, RecyclerView recyclerView, SearchBarBinding2 toolbarSearchLayout,
            SideBar sideBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        setContainedBinding(this.emptyView);
        this.commonLoadingLayout = commonLoadingLayout;
        setContainedBinding(this.commonLoadingLayout);
        this.recyclerView = recyclerView;
        this.toolbarSearchLayout = toolbarSearchLayout;
        setContainedBinding(this.toolbarSearchLayout);
        this.sideBar = sideBar;
        this.toolbar = toolbar;
    }
}
