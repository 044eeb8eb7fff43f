/*
 * Exposes the three views of holder_playing_bottom (two image views and a title) as public final
 * fields. The four-argument inflate fixes the layout id and has DataBindingUtil inflate the layout
 * and build the binding. The three-argument form forwards the default component. The protected
 * constructor only stores the views it receives.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class PlayingBottomBinding extends ViewDataBinding {

    public final AppCompatImageView ivAnim;
    public final AppCompatImageView ivRemove;
    public final TextView tvTitle;

    /**
     * Each argument is assigned unchanged to the field of the same name, so the subclass decides
     * which view backs each field.
     */
    protected PlayingBottomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivAnim
        , AppCompatImageView ivRemove
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnim = ivAnim;
        this.ivRemove = ivRemove;
        this.tvTitle = tvTitle;
    }
    /**
     * Uses the component from DataBindingUtil.getDefaultComponent() for the overload below.
     */
    public static PlayingBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PlayingBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast requires the binding built for holder_playing_bottom to be a
        // PlayingBottomBinding, otherwise it throws ClassCastException.
        return (PlayingBottomBinding)DataBindingUtil.inflate(inflater, R.layout.holder_playing_bottom, root, attachToRoot, bindingComponent);
    }
}
