/*
 * Abstract binding for the dialog_custom_timer layout that exposes its two buttons, the
 * time-picker container, two WheelView wheels and a unit label as final fields. The inflate
 * methods create it through DataBindingUtil, which builds the concrete subclass and returns it
 * cast to this type.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.wheel.WheelView;

public abstract class CustomTimerDialogBinding extends ViewDataBinding {

    public final TextView cancelButton;
    public final TextView okButton;
    public final RelativeLayout timePicker;
    public final WheelView hourWheel;
    public final WheelView minuteWheel;
    public final TextView unitLabel;

    protected CustomTimerDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView cancelButton
            , TextView okButton
            , RelativeLayout timePicker
            , WheelView hourWheel
            , WheelView minuteWheel
            , TextView unitLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.timePicker = timePicker;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.unitLabel = unitLabel;
    }

    /**
     * Convenience form that forwards to the four-argument inflate with
     * DataBindingUtil.getDefaultComponent().
     */
    public static CustomTimerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; the cast holds only if
     * R.layout.dialog_custom_timer is bound to a CustomTimerDialogBinding subclass, otherwise it
     * throws ClassCastException.
     */
    public static CustomTimerDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CustomTimerDialogBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_custom_timer, root, attachToRoot, bindingComponent);
    }
}
