/*
 * Holds direct references to the views of the item_menu layout, so callers reach them as fields
 * instead of looking each one up by id. Both static inflate overloads end in
 * DataBindingUtil.inflate with R.layout.item_menu, which inflates the layout and builds the
 * binding. The protected constructor only stores the views it is handed, so a subclass decides
 * which inflated view goes into each field.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class MenuItemBinding extends ViewDataBinding {

    public final ImageView ivNew;
    public final View line;
    public final TextView tv;
    public final TextView tvExtra;
    public final TextView tvNew;

    /**
     * Each view argument is stored unchanged in the public final field of the same name, so
     * whatever the subclass passes, including null, is what callers see afterwards.
     */
    protected MenuItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivNew
        , View line
        , TextView tv
        , TextView tvExtra
        , TextView tvNew
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNew = ivNew;
        this.line = line;
        this.tv = tv;
        this.tvExtra = tvExtra;
        this.tvNew = tvNew;
    }
    /**
     * Uses the component from DataBindingUtil.getDefaultComponent() when none is given.
     */
    public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The result of DataBindingUtil.inflate is cast to this type, so the binding built for
        // item_menu must be a MenuItemBinding or the call fails with ClassCastException.
        return (MenuItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_menu, root, attachToRoot, bindingComponent);
    }
}
