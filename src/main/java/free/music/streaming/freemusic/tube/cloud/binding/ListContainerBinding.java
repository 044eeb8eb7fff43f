/*
 * Abstract data-binding base whose only view field, loadingView, is final and is set once in the
 * protected constructor after the standard ViewDataBinding arguments go to the superclass.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Exposes one LinearLayout as loadingView. The subclass passes its root view.
 */
public abstract class ListContainerBinding extends ViewDataBinding {

    public final LinearLayout loadingView;

    protected ListContainerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout loadingView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }
}
