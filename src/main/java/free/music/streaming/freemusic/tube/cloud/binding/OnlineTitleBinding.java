package free.music.streaming.freemusic.tube.cloud.binding;

import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

/**
 * Holds the views of holder_online_title. The fields are final and only the constructor assigns
 * them.
 */
public abstract class OnlineTitleBinding extends android.databinding.k {

    public final Guideline guideline;
    public final RoundImageView ivOne;
    public final RoundImageView ivTwo;
    public final TextView tvOne;
    public final TextView tvTwo;

    /**
     * Parameters follow field names, so guideline comes first even though its id is mapped last.
     */
    protected OnlineTitleBinding(android.databinding.e_2 _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , RoundImageView ivOne
        , RoundImageView ivTwo
        , TextView tvOne
        , TextView tvTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
    }
    /**
     * Delegates with the component from f_2.a(). Use the next overload to pass one explicitly.
     */
    public static OnlineTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.f_2.a());
    }
    /**
     * A layout that yields another binding type makes this cast throw ClassCastException.
     */
    public static OnlineTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.e_2 bindingComponent) {
        return (OnlineTitleBinding)android.databinding.f_2.a(inflater, R.layout.holder_online_title, root, attachToRoot, bindingComponent);
    }
}
