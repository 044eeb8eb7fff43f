/*
 * Abstract data-binding base that holds a RecyclerView and a Toolbar as public final fields. A
 * subclass finds both views and passes them to the constructor, list first, which stores them once
 * for direct access.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class BaseToolbarListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected BaseToolbarListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
