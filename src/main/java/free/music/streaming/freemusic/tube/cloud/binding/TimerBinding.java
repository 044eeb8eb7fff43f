package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.timer.LiteTimerLayout;

/**
 * Views of fragment_timer: toolbar, the close-at-end switch row and the timer choices.
 */
public abstract class TimerBinding extends ViewDataBinding {
    public final LiteTimerLayout timerLayout;
    public final SwitchCompat timerSwitch;
    public final LinearLayout timerSwitchBg;
    public final Toolbar toolbar;

    protected TimerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LiteTimerLayout timerLayout,
            SwitchCompat timerSwitch,
            LinearLayout timerSwitchBg,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timerLayout = timerLayout;
        this.timerSwitch = timerSwitch;
        this.timerSwitchBg = timerSwitchBg;
        this.toolbar = toolbar;
    }

    public static TimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TimerBinding>inflate(inflater, R.layout.fragment_timer, root, attachToRoot, bindingComponent);
    }
}
