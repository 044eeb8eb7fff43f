/*
 * Abstract data-binding base holding one final RecyclerView field, recyclerView, which the
 * subclass constructor passes in with the standard ViewDataBinding arguments.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBinding3 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected RecyclerBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
