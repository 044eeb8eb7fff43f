package free.music.streaming.freemusic.tube.cloud.binding;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Holds the views of holder_play_list_controller. Each field is final and assigned once.
 */
public abstract class PlayListControllerBinding extends android.databinding.k {

    public final AppCompatImageButton addPlaylistBtn;
    public final AppCompatImageView ivArrow;
    public final AppCompatImageButton playBtn;
    public final TextView tvPlaylist;

    /**
     * Parameter order is by field name: addPlaylistBtn, ivArrow, playBtn, tvPlaylist.
     */
    protected PlayListControllerBinding(android.databinding.e_2 _bindingComponent, View _root, int _localFieldCount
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
     * Passes the component from f_2.a() to the explicit overload below.
     */
    public static PlayListControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.f_2.a());
    }
    /**
     * The cast throws ClassCastException if the layout maps to a different binding class.
     */
    public static PlayListControllerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.e_2 bindingComponent) {
        return (PlayListControllerBinding)android.databinding.f_2.a(inflater, R.layout.holder_play_list_controller, root, attachToRoot, bindingComponent);
    }
}
