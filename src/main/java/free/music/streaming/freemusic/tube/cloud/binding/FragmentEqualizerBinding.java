package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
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
public class FragmentEqualizerBinding extends EqualizerLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.switch_equalizer, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.line_chart, 4);
        sViewsWithIds.put(R.id.tv_max_level, 5);
        sViewsWithIds.put(R.id.tv_min_level, 6);
        sViewsWithIds.put(R.id.seekBar1, 7);
        sViewsWithIds.put(R.id.seekBar2, 8);
        sViewsWithIds.put(R.id.seekBar3, 9);
        sViewsWithIds.put(R.id.seekBar4, 10);
        sViewsWithIds.put(R.id.seekBar5, 11);
        sViewsWithIds.put(R.id.circle_seek_bar_bass, 12);
        sViewsWithIds.put(R.id.circle_seek_bar_virtualizer, 13);
        sViewsWithIds.put(R.id.seek_bar_volume, 14);
        sViewsWithIds.put(R.id.radio_group_reverb_first, 15);
        sViewsWithIds.put(R.id.rb_shut_down, 16);
        sViewsWithIds.put(R.id.rb_medium_room, 17);
        sViewsWithIds.put(R.id.rb_medium_center_hall, 18);
        sViewsWithIds.put(R.id.radio_group_reverb_second, 19);
        sViewsWithIds.put(R.id.rb_small_room, 20);
        sViewsWithIds.put(R.id.rb_large_room, 21);
        sViewsWithIds.put(R.id.rb_large_center_hall, 22);
        sViewsWithIds.put(R.id.disabled_mask, 23);
    }
    private long mDirtyFlags = -1L;

    public FragmentEqualizerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentEqualizerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CircleSeekBar) bindings[12],
                (CircleSeekBar) bindings[13],
                (View) bindings[23],
                (LinearLayout) bindings[0],
                (LineChartView) bindings[4],
                (RadioGroup) bindings[15],
                (RadioGroup) bindings[19],
                (RadioButton) bindings[22],
                (RadioButton) bindings[21],
                (RadioButton) bindings[18],
                (RadioButton) bindings[17],
                (RadioButton) bindings[16],
                (RadioButton) bindings[20],
                (SeekBar) bindings[7],
                (SeekBar) bindings[8],
                (SeekBar) bindings[9],
                (SeekBar) bindings[10],
                (SeekBar) bindings[11],
                (SeekBar) bindings[14],
                (SwitchCompat) bindings[2],
                (TabLayout) bindings[3],
                (Toolbar) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
