/*
 * Abstract data-binding base with no view fields of its own; its constructor only forwards the
 * component, the root view and the local field count to ViewDataBinding.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class BaseRootBinding extends ViewDataBinding {

    protected BaseRootBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
