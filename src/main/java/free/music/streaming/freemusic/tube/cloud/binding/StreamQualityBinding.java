/*
 * Exposes the three views of holder_stream_quality (a checkbox and two text views) as public final
 * fields. The four-argument inflate fixes the layout id and has DataBindingUtil inflate the layout
 * and build the binding. The three-argument form supplies the default component. The protected
 * constructor stores the views it is given.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class StreamQualityBinding extends ViewDataBinding {

    public final AppCompatCheckBox cbSmooth;
    public final TextView des;
    public final TextView tvTitle;

    /**
     * Each argument is stored unchanged in the matching field, so the subclass chooses the view
     * behind each one.
     */
    protected StreamQualityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox cbSmooth
        , TextView des
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSmooth = cbSmooth;
        this.des = des;
        this.tvTitle = tvTitle;
    }
    /**
     * Delegates with the component returned by DataBindingUtil.getDefaultComponent().
     */
    public static StreamQualityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StreamQualityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast requires the binding built for holder_stream_quality to be a
        // StreamQualityBinding, otherwise it throws ClassCastException.
        return (StreamQualityBinding)DataBindingUtil.inflate(inflater, R.layout.holder_stream_quality, root, attachToRoot, bindingComponent);
    }
}
