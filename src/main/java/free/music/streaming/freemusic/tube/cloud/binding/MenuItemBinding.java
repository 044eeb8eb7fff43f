package free.music.streaming.freemusic.tube.cloud.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Holds the views of item_menu. line is a plain View, and all fields are final and set once.
 */
public abstract class MenuItemBinding extends android.databinding.k {

    public final ImageView ivNew;
    public final View line;
    public final TextView tv;
    public final TextView tvExtra;
    public final TextView tvNew;

    /**
     * Parameters are ordered by field name, not by id slot.
     */
    protected MenuItemBinding(android.databinding.e_2 _bindingComponent, View _root, int _localFieldCount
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
     * Uses the component from f_2.a() when none is given.
     */
    public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.f_2.a());
    }
    /**
     * The cast throws ClassCastException if item_menu produces a different binding class.
     */
    public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.e_2 bindingComponent) {
        return (MenuItemBinding)android.databinding.f_2.a(inflater, R.layout.item_menu, root, attachToRoot, bindingComponent);
    }
}
