/*
 * Exposes the six views of holder_play_list_manager (a checkbox, a cover image, a sort button and
 * three text views) as public final fields. The four-argument inflate fixes the layout id and has
 * DataBindingUtil inflate the layout and build the binding. The three-argument inflate forwards
 * the default component. The protected constructor stores the views handed to it, so the subclass
 * chooses which inflated view fills each field.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public abstract class PlayListManagerBinding extends ViewDataBinding {

    public final CheckBox cbSelect;
    public final RoundImageView ivCover;
    public final ImageView sortBtn;
    public final TextView tvArtist;
    public final TextView tvLike;
    public final TextView tvTitle;

    /**
     * Each argument is assigned unchanged to the field of the same name, so a null view stays
     * null.
     */
    protected PlayListManagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbSelect
        , RoundImageView ivCover
        , ImageView sortBtn
        , TextView tvArtist
        , TextView tvLike
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelect = cbSelect;
        this.ivCover = ivCover;
        this.sortBtn = sortBtn;
        this.tvArtist = tvArtist;
        this.tvLike = tvLike;
        this.tvTitle = tvTitle;
    }
    public static PlayListManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent(). The four-argument overload accepts one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PlayListManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast requires the binding built for holder_play_list_manager to be a
        // PlayListManagerBinding, otherwise it throws ClassCastException.
        return (PlayListManagerBinding)DataBindingUtil.inflate(inflater, R.layout.holder_play_list_manager, root, attachToRoot, bindingComponent);
    }
}
