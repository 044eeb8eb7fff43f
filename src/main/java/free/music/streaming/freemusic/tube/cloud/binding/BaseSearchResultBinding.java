/*
 * Abstract data-binding base for a result screen. It combines two included layouts, each with its
 * own binding, with a placeholder view and a results list.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseSearchResultBinding extends ViewDataBinding {

    public final ListContainerBinding loadingLayout;
    public final NoNetworkImageBinding noNetworkLayout;
    public final View noSongsLayout;
    public final RecyclerView resultRecycler;

    protected BaseSearchResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      ListContainerBinding loadingLayout, NoNetworkImageBinding noNetworkLayout,
                                      View noSongsLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        // setContainedBinding links the included binding to this one as its container, so it has
        // to follow the field assignment. The subclass then refreshes these included bindings
        // together with itself.
        setContainedBinding(this.loadingLayout);
        this.noNetworkLayout = noNetworkLayout;
        setContainedBinding(this.noNetworkLayout);
        this.noSongsLayout = noSongsLayout;
        this.resultRecycler = recyclerView;
    }
}
