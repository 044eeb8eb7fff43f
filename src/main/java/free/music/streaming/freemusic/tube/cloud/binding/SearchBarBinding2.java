/*
 * Abstract data-binding base exposing a search field of type AutoClearFocusEditText as etSearch
 * and an ImageView as ivClear, both final and set by the subclass constructor alongside the
 * standard ViewDataBinding arguments.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import free.music.streaming.freemusic.tube.cloud.widget.AutoClearFocusEditText;

public abstract class SearchBarBinding2 extends ViewDataBinding {

    public final AutoClearFocusEditText etSearch;
    public final ImageView ivClear;

    protected SearchBarBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AutoClearFocusEditText etSearch
            , ImageView ivClear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivClear = ivClear;
    }
}
