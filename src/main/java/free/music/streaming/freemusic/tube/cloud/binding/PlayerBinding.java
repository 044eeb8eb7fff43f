package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Views of fragment_theme: the wallpaper preview behind a toolbar and the theme list.
 */
public abstract class PlayerBinding extends ViewDataBinding {
    public final ImageView ivPreview;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected PlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPreview,
            RecyclerView recyclerView,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreview = ivPreview;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static PlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PlayerBinding>inflate(inflater, R.layout.fragment_theme, root, attachToRoot, bindingComponent);
    }
}
