/*
 * Exposes four views of holder_play_music_manager (a checkbox, an image and two text views) as
 * public final fields. The four-argument inflate fixes the layout id and has DataBindingUtil
 * inflate the layout and build the binding. The three-argument form supplies the default
 * component. The protected constructor stores what it is given, so the subclass picks the view
 * behind each field.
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

public abstract class PlayMusicManagerBinding extends ViewDataBinding {

    public final CheckBox cbSelect;
    /**
     * The subclass fills this field from the view with id sort_btn, not from an id named after a
     * cover.
     */
    public final ImageView ivCover;
    public final TextView tvArtist;
    public final TextView tvTitle;

    /**
     * Each argument is stored unchanged in the matching field, with no null checks.
     */
    protected PlayMusicManagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbSelect
        , ImageView ivCover
        , TextView tvArtist
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelect = cbSelect;
        this.ivCover = ivCover;
        this.tvArtist = tvArtist;
        this.tvTitle = tvTitle;
    }
    /**
     * Delegates using the component from DataBindingUtil.getDefaultComponent().
     */
    public static PlayMusicManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PlayMusicManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast requires the binding built for holder_play_music_manager to be a
        // PlayMusicManagerBinding, otherwise it throws ClassCastException.
        return (PlayMusicManagerBinding)DataBindingUtil.inflate(inflater, R.layout.holder_play_music_manager, root, attachToRoot, bindingComponent);
    }
}
