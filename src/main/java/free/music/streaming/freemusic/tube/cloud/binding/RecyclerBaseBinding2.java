/*
 * Base binding that exposes a frame container, a recycler list and a text view as public final
 * fields, assigned once by the protected constructor from views a subclass has located.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class RecyclerBaseBinding2 extends android.databinding.ViewDataBinding {

    public final FrameLayout containerLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    /**
     * Subclasses pass the container, then the list, then the text view.
     */
    protected RecyclerBaseBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   FrameLayout containerLayout, RecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

}
