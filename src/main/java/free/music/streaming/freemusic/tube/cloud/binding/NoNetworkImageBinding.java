/*
 * Abstract data-binding base exposing one ImageView, noNetworkImg, as a final field that the
 * subclass constructor supplies along with the standard ViewDataBinding arguments.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class NoNetworkImageBinding extends ViewDataBinding {

    public final ImageView noNetworkImg;

    protected NoNetworkImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView noNetworkImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noNetworkImg = noNetworkImg;
    }
}
