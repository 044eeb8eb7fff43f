package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.e_2;
import android.databinding.k;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Exposes one FrameLayout as container. ContentFrameBindingImpl passes its root.
 */
public abstract class ContentFrameBinding extends k {

    public final FrameLayout container;

    protected ContentFrameBinding(e_2 _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
