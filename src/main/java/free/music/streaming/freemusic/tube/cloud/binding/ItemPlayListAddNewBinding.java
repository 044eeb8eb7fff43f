package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Binding of item_play_list_add_new, the row that creates a playlist.
 */
public abstract class ItemPlayListAddNewBinding extends ViewDataBinding {

    protected ItemPlayListAddNewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ItemPlayListAddNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPlayListAddNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPlayListAddNewBinding>inflate(inflater, R.layout.item_play_list_add_new, root, attachToRoot, bindingComponent);
    }
}
