/*
 * Base binding exposing one TextView as a public final field, set once by the protected
 * constructor; the single-text binding passes its root view here.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TextBaseBinding extends ViewDataBinding {

    public final TextView textView;

    protected TextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
