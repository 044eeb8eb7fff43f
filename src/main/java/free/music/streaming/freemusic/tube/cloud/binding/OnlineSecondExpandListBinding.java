/*
 * Exposes the views of holder_online_second_expand_list as public final fields, and the
 * ConstraintLayout root is one of them. The four-argument inflate fixes the layout id and lets
 * DataBindingUtil inflate it and build the binding. The three-argument form only supplies the
 * default component. The protected constructor stores whatever views it receives, so the subclass
 * decides which inflated view fills each field.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public abstract class OnlineSecondExpandListBinding extends ViewDataBinding {

    public final RoundImageView ivCover;
    public final ImageView ivPreview;
    public final AppCompatImageView playlistPlayPause;
    /**
     * Unlike the other fields, this one holds the layout's root view.
     * OnlineSecondExpandListBindingImpl relies on it for the root instead of keeping a private
     * root field of its own.
     */
    public final ConstraintLayout rootLayout;
    public final TextView tvCount;
    public final TextView tvTitle;

    /**
     * The arguments are stored in the order given, one per field, with no checks, so a null view
     * stays null in its field.
     */
    protected OnlineSecondExpandListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivCover
        , ImageView ivPreview
        , AppCompatImageView playlistPlayPause
        , ConstraintLayout rootLayout
        , TextView tvCount
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivPreview = ivPreview;
        this.playlistPlayPause = playlistPlayPause;
        this.rootLayout = rootLayout;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }
    /**
     * Uses the component from DataBindingUtil.getDefaultComponent(). Call the four-argument overload to supply a different one.
     */
    public static OnlineSecondExpandListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OnlineSecondExpandListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast requires that the binding built for holder_online_second_expand_list is an
        // OnlineSecondExpandListBinding, otherwise it throws ClassCastException.
        return (OnlineSecondExpandListBinding)DataBindingUtil.inflate(inflater, R.layout.holder_online_second_expand_list, root, attachToRoot, bindingComponent);
    }
}
