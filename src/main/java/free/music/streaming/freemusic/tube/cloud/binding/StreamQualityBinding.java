package free.music.streaming.freemusic.tube.cloud.binding;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Holds the views of holder_stream_quality. The three fields are final and set once.
 */
public abstract class StreamQualityBinding extends android.databinding.k {

    public final AppCompatCheckBox cbSmooth;
    public final TextView des;
    public final TextView tvTitle;

    /**
     * Parameter order follows field names: cbSmooth, des, tvTitle.
     */
    protected StreamQualityBinding(android.databinding.e_2 _bindingComponent, View _root, int _localFieldCount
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
     * Delegates with the component returned by f_2.a().
     */
    public static StreamQualityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.f_2.a());
    }
    /**
     * The cast throws ClassCastException when the layout gives another binding class.
     */
    public static StreamQualityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.e_2 bindingComponent) {
        return (StreamQualityBinding)android.databinding.f_2.a(inflater, R.layout.holder_stream_quality, root, attachToRoot, bindingComponent);
    }
}
