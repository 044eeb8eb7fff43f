/*
 * Abstract base that keeps a single RecyclerView in a final public field and passes the rest of
 * its constructor arguments to ViewDataBinding. Subclasses provide the view.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerListBaseBinding(DataBindingComponent bindingComponent, View view, int i, RecyclerView recyclerView) {
        super(bindingComponent, view, i);
        this.recyclerView = recyclerView;
    }
}
