/*
 * Abstract data-binding base exposing an ImageView closeButton and a TextView titleText as final
 * fields, both passed in by the subclass constructor after the standard ViewDataBinding arguments.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class YoutubeImportBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final TextView titleText;

    protected YoutubeImportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView closeButton
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
    }
}
