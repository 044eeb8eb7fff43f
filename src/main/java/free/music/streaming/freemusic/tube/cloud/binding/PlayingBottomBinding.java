package free.music.streaming.freemusic.tube.cloud.binding;

import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Holds the views of holder_playing_bottom. The fields are final and assigned only by the
 * constructor.
 */
public abstract class PlayingBottomBinding extends android.databinding.k {

    public final AppCompatImageView ivAnim;
    public final AppCompatImageView ivRemove;
    public final TextView tvTitle;

    /**
     * Parameters follow field names: ivAnim, ivRemove, tvTitle.
     */
    protected PlayingBottomBinding(android.databinding.e_2 _bindingComponent, View _root, int _localFieldCount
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
     * Uses the component from f_2.a() for the overload below.
     */
    public static PlayingBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.f_2.a());
    }
    /**
     * A layout that maps to another binding type makes this cast throw ClassCastException.
     */
    public static PlayingBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.e_2 bindingComponent) {
        return (PlayingBottomBinding)android.databinding.f_2.a(inflater, R.layout.holder_playing_bottom, root, attachToRoot, bindingComponent);
    }
}
