package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.e_2;
import android.databinding.k;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Exposes one LinearLayout as container. The subclass passes its root view.
 */
public abstract class ListContainerBinding extends k {

    public final LinearLayout container;

    protected ListContainerBinding(e_2 _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
