package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import free.music.streaming.freemusic.tube.cloud.widget.AutoClearFocusEditText;

/**
 * Holds the search field and its clear button. Unlike ThemeHolderBinding it has no inflate
 * helpers.
 */
public abstract class SearchBarBinding2 extends ViewDataBinding {

    public final AutoClearFocusEditText searchInput;
    public final ImageView clearButton;

    protected SearchBarBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AutoClearFocusEditText searchInput
            , ImageView clearButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }
}
