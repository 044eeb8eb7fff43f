/*
 * Abstract data-binding base that exposes one RecyclerView from an inflated layout; a subclass
 * finds the view in the tree and passes it up through the constructor, which stores it once in a
 * final field.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    protected BaseRecyclerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
