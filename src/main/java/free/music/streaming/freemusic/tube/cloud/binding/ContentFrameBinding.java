/*
 * Holds the one FrameLayout named container for a data binding; the subclass constructor supplies
 * it and the final field stays fixed after that.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ContentFrameBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected ContentFrameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
