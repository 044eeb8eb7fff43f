/*
 * Exposes the views of holder_online_title, two image and text pairs plus a Guideline, as public
 * final fields. The four-argument inflate fixes the layout id and has DataBindingUtil inflate the
 * layout and build the binding. The three-argument form only fills in the default component. The
 * protected constructor stores whatever views it is given, one per field.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public abstract class OnlineTitleBinding extends ViewDataBinding {

    /**
     * This field holds the layout's Guideline view. It is kept so callers can reach it like the
     * other views.
     */
    public final Guideline guideline;
    public final RoundImageView ivOne;
    public final RoundImageView ivTwo;
    public final TextView tvOne;
    public final TextView tvTwo;

    /**
     * Each argument is stored unchanged in the field of the same name, with no null checks.
     */
    protected OnlineTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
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
     * Delegates with the component from DataBindingUtil.getDefaultComponent(). Use the next overload to pass one explicitly.
     */
    public static OnlineTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OnlineTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast requires the binding built for holder_online_title to be an OnlineTitleBinding,
        // otherwise it throws ClassCastException.
        return (OnlineTitleBinding)DataBindingUtil.inflate(inflater, R.layout.holder_online_title, root, attachToRoot, bindingComponent);
    }
}
