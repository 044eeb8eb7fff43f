/*
 * Exposes the four views of holder_play_list_controller (two image buttons, an image view and a
 * text view) as public final fields. The four-argument inflate fixes the layout id and has
 * DataBindingUtil inflate the layout and build the binding. The three-argument form forwards the
 * default component. The protected constructor stores the views it receives, so the subclass
 * chooses which inflated view fills each field.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class PlayListControllerBinding extends ViewDataBinding {

    public final AppCompatImageButton addPlaylistBtn;
    public final AppCompatImageView ivArrow;
    /**
     * The subclass fills this field from the view with id playlist_sort_btn, so the field name
     * does not match the layout id.
     */
    public final AppCompatImageButton playBtn;
    public final TextView tvPlaylist;

    /**
     * Stores each argument unchanged in the field of the same name, with no checks.
     */
    protected PlayListControllerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton addPlaylistBtn
        , AppCompatImageView ivArrow
        , AppCompatImageButton playBtn
        , TextView tvPlaylist
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPlaylistBtn = addPlaylistBtn;
        this.ivArrow = ivArrow;
        this.playBtn = playBtn;
        this.tvPlaylist = tvPlaylist;
    }
    /**
     * Passes the component from DataBindingUtil.getDefaultComponent() to the explicit overload below.
     */
    public static PlayListControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PlayListControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast requires the binding built for holder_play_list_controller to be a
        // PlayListControllerBinding, otherwise it throws ClassCastException.
        return (PlayListControllerBinding)DataBindingUtil.inflate(inflater, R.layout.holder_play_list_controller, root, attachToRoot, bindingComponent);
    }
}
