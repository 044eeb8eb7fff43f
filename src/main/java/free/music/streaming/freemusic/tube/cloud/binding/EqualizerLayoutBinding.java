package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.db.chart.view.LineChartView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.CircleSeekBar;

/**
 * Views of fragment_equalizer: switch, presets, band chart and sliders, bass, virtualizer, volume and reverb.
 */
public abstract class EqualizerLayoutBinding extends ViewDataBinding {
    public final CircleSeekBar circleSeekBarBass;
    public final CircleSeekBar circleSeekBarVirtualizer;
    public final View disabledMask;
    public final LinearLayout layoutRoot;
    public final LineChartView lineChart;
    public final RadioGroup radioGroupReverbFirst;
    public final RadioGroup radioGroupReverbSecond;
    public final RadioButton rbLargeCenterHall;
    public final RadioButton rbLargeRoom;
    public final RadioButton rbMediumCenterHall;
    public final RadioButton rbMediumRoom;
    public final RadioButton rbShutDown;
    public final RadioButton rbSmallRoom;
    public final SeekBar seekBar1;
    public final SeekBar seekBar2;
    public final SeekBar seekBar3;
    public final SeekBar seekBar4;
    public final SeekBar seekBar5;
    public final SeekBar seekBarVolume;
    public final SwitchCompat switchEqualizer;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView tvMaxLevel;
    public final TextView tvMinLevel;

    protected EqualizerLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CircleSeekBar circleSeekBarBass,
            CircleSeekBar circleSeekBarVirtualizer,
            View disabledMask,
            LinearLayout layoutRoot,
            LineChartView lineChart,
            RadioGroup radioGroupReverbFirst,
            RadioGroup radioGroupReverbSecond,
            RadioButton rbLargeCenterHall,
            RadioButton rbLargeRoom,
            RadioButton rbMediumCenterHall,
            RadioButton rbMediumRoom,
            RadioButton rbShutDown,
            RadioButton rbSmallRoom,
            SeekBar seekBar1,
            SeekBar seekBar2,
            SeekBar seekBar3,
            SeekBar seekBar4,
            SeekBar seekBar5,
            SeekBar seekBarVolume,
            SwitchCompat switchEqualizer,
            TabLayout tabLayout,
            Toolbar toolbar,
            TextView tvMaxLevel,
            TextView tvMinLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleSeekBarBass = circleSeekBarBass;
        this.circleSeekBarVirtualizer = circleSeekBarVirtualizer;
        this.disabledMask = disabledMask;
        this.layoutRoot = layoutRoot;
        this.lineChart = lineChart;
        this.radioGroupReverbFirst = radioGroupReverbFirst;
        this.radioGroupReverbSecond = radioGroupReverbSecond;
        this.rbLargeCenterHall = rbLargeCenterHall;
        this.rbLargeRoom = rbLargeRoom;
        this.rbMediumCenterHall = rbMediumCenterHall;
        this.rbMediumRoom = rbMediumRoom;
        this.rbShutDown = rbShutDown;
        this.rbSmallRoom = rbSmallRoom;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.seekBar5 = seekBar5;
        this.seekBarVolume = seekBarVolume;
        this.switchEqualizer = switchEqualizer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvMaxLevel = tvMaxLevel;
        this.tvMinLevel = tvMinLevel;
    }

    public static EqualizerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EqualizerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EqualizerLayoutBinding>inflate(inflater, R.layout.fragment_equalizer, root, attachToRoot, bindingComponent);
    }
}
