package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Views of fragment_youtube_search: the search bar and the result container.
 */
public abstract class SearchBinding2 extends ViewDataBinding {
    public final ImageView searchBackImg;
    public final ImageView searchClearImg;
    public final EditText searchEdit;
    public final FrameLayout searchResultContent;

    protected SearchBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView searchBackImg,
            ImageView searchClearImg,
            EditText searchEdit,
            FrameLayout searchResultContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBackImg = searchBackImg;
        this.searchClearImg = searchClearImg;
        this.searchEdit = searchEdit;
        this.searchResultContent = searchResultContent;
    }

    public static SearchBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchBinding2>inflate(inflater, R.layout.fragment_youtube_search, root, attachToRoot, bindingComponent);
    }
}
