/*
 * Screen where the user switches audio effects on or off and tunes them: a five-band equalizer
 * shown both as seek bars and as a line chart, preset tabs, two reverb radio groups, bass boost
 * and virtualizer dials, and the stream volume. initView wires each section once, and the UI
 * callbacks pass changes straight to the static effect helpers. The fields bandLevels,
 * chartDataSet and isCustomPreset are shared by the tab listener, the band seek bars and onStop.
 * onStop reads the effect state back and saves it as JSON in preferences. RECORD_AUDIO is
 * requested before effects are enabled, and the results are routed through PermissionHelper.
 */
package free.music.streaming.freemusic.tube.cloud.equalizer;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.google.gson.GsonBuilder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.EqualizerLayoutBinding;
import free.music.streaming.freemusic.tube.cloud.equalizer.model.EqualizerSettings;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.VolumeUtils;
import free.music.streaming.freemusic.tube.cloud.widget.CircleSeekBar;

public class EqualizerFragment extends BaseFragment<EqualizerLayoutBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Line-chart points, one per band, kept so that later changes can update the values in place
     * with updateValues.
     */
    private com.db.chart.model.LineSet chartDataSet;
    /**
     * Current level of each of the five bands. The chart setup, the preset tabs and the band seek
     * bars write to it, and onStop saves it.
     */
    private float[] bandLevels;
    private AudioManager audioManager;
    /**
     * True while the Custom tab at position 0 is selected. In onStop it decides whether position 0
     * or the active preset's tab position is saved.
     */
    private boolean isCustomPreset = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled = true;
    }

    @Override
    protected void initView() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        // Without RECORD_AUDIO, the request goes through the package's own PermissionHelper; a
        // later grant calls enableEqualizer, which turns the switch on.
        if (!free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            PermissionHelper.requestRecordAudio(this);
        }

        setupSwitch();
        setupVolume();
        setupEqualizerChart();
        setupTabs();
        setupReverb();

        // Deferred with post, so the circle seek bars are configured on a later turn of the UI
        // thread rather than inside initView.
        binding.circleSeekBarBass.post(new Runnable() {
            @Override
            public void run() {
                setupBassAndVirtualizer();
            }
        });
    }

    private void setupSwitch() {

        // The stored state is applied before the listener is attached, so restoring it does not
        // re-run the effect toggles below.
        binding.switchEqualizer.setChecked(EqualizerManager.getInstance().getSettings().isEnabled());

        binding.switchEqualizer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on without the permission starts a request, but the settings
                // and helpers below are still switched at once.
                if (isChecked && !free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                    PermissionHelper.requestRecordAudio(EqualizerFragment.this);
                }
                // The settings flag and all four effect helpers are switched together, so they
                // follow the switch as one unit.
                EqualizerManager.getInstance().getSettings().setEnabled(isChecked);
                VirtualizerHelper.setEnabled(isChecked);
                BassBoostHelper.setEnabled(isChecked);
                EqualizerHelper.setEnabled(isChecked);
                PresetReverbHelper.setEnabled(isChecked);
                binding.disabledMask.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        // The mask must be set here as well, because the setChecked call above ran before any
        // listener existed.
        binding.disabledMask.setVisibility(binding.switchEqualizer.isChecked() ? View.GONE : View.VISIBLE);
    }

    private void setupVolume() {
        audioManager = (AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE);

        // Volume is scaled by 100: a maximum volume of 15 gives a bar of 0..1500.
        binding.seekBarVolume.setMax(VolumeUtils.getMaxVolume(audioManager) * 100);
        binding.seekBarVolume.setProgress(VolumeUtils.getVolume(audioManager) * 100);

        binding.seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division maps progress back to a volume step, e.g. 1499 becomes 14.
                VolumeUtils.setVolume(audioManager, progress / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void setupReverb() {
        try {
            // Checks the button for the current reverb preset in whichever of the two groups holds
            // it. The listeners are attached afterwards, so this does not call setPreset, and a
            // failure to read the preset leaves both groups unchecked.
            switch (PresetReverbHelper.getPreset()) {
                case PresetReverb.PRESET_NONE:
                    binding.radioGroupReverbFirst.check(R.id.rb_shut_down);
                    break;
                case PresetReverb.PRESET_LARGEHALL:
                    binding.radioGroupReverbSecond.check(R.id.rb_large_center_hall);
                    break;
                case PresetReverb.PRESET_LARGEROOM:
                    binding.radioGroupReverbSecond.check(R.id.rb_large_room);
                    break;
                case PresetReverb.PRESET_MEDIUMHALL:
                    binding.radioGroupReverbFirst.check(R.id.rb_medium_center_hall);
                    break;
                case PresetReverb.PRESET_MEDIUMROOM:
                    binding.radioGroupReverbFirst.check(R.id.rb_medium_room);
                    break;
                case PresetReverb.PRESET_SMALLROOM:
                    binding.radioGroupReverbSecond.check(R.id.rb_small_room);
                    break;
            }
        } catch (RuntimeException e) {
            // Do Nothing
        }
        binding.radioGroupReverbFirst.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checked becomes true only when the button for checkedId is really checked.
                // clearCheck from the other group fires this listener with -1, which matches no
                // case, so the two groups do not keep clearing each other.
                boolean checked = false;
                try {
                    switch (checkedId) {
                        case R.id.rb_shut_down:
                            checked = binding.rbShutDown.isChecked();
                            if (checked) {
                                PresetReverbHelper.setPreset(PresetReverb.PRESET_NONE);
                            }
                            break;
                        case R.id.rb_medium_room:
                            checked = binding.rbMediumRoom.isChecked();
                            if (checked) {
                                PresetReverbHelper.setPreset(PresetReverb.PRESET_MEDIUMROOM);
                            }
                            break;
                        case R.id.rb_medium_center_hall:
                            checked = binding.rbMediumCenterHall.isChecked();
                            if (checked) {
                                PresetReverbHelper.setPreset(PresetReverb.PRESET_MEDIUMHALL);
                            }
                            break;
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (checked) {
                    // The two groups act as one choice: picking a button here clears the other
                    // group.
                    binding.radioGroupReverbSecond.clearCheck();
                }
            }
        });

        binding.radioGroupReverbSecond.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean checked = false;
                try {
                    if (checkedId == R.id.rb_small_room) {
                        checked = binding.rbSmallRoom.isChecked();
                        if (checked) {
                            PresetReverbHelper.setPreset(PresetReverb.PRESET_SMALLROOM);
                        }
                    } else {
                        switch (checkedId) {
                            case R.id.rb_large_center_hall:
                                checked = binding.rbLargeCenterHall.isChecked();
                                if (checked) {
                                    PresetReverbHelper.setPreset(PresetReverb.PRESET_LARGEHALL);
                                }
                                break;
                            case R.id.rb_large_room:
                                checked = binding.rbLargeRoom.isChecked();
                                if (checked) {
                                    PresetReverbHelper.setPreset(PresetReverb.PRESET_LARGEROOM);
                                }
                                break;
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // Same rule in the other direction: a real pick in this group clears the first
                // group.
                if (checked) {
                    binding.radioGroupReverbFirst.clearCheck();
                }
            }
        });
    }

    private void setupBassAndVirtualizer() {
        // 1000 matches the 0..1000 strength range of the platform BassBoost and Virtualizer
        // effects.
        binding.circleSeekBarBass.setMaxProcess(1000);
        binding.circleSeekBarBass.setCurProcess(BassBoostHelper.getRoundedStrength());
        binding.circleSeekBarBass.setOnSeekBarChangeListener(new CircleSeekBar.OnCircleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircleSeekBar seekbar, int progress) {
                // BassBoostHelper.setStrength ignores negative values and does nothing before
                // apply has run.
                BassBoostHelper.setStrength((short) progress);
            }
        });

        binding.circleSeekBarVirtualizer.setMaxProcess(1000);
        binding.circleSeekBarVirtualizer.setCurProcess(VirtualizerHelper.getStrength());
        binding.circleSeekBarVirtualizer.setOnSeekBarChangeListener(new CircleSeekBar.OnCircleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircleSeekBar seekbar, int progress) {
                VirtualizerHelper.setStrength((short) progress);
            }
        });
    }

    private void setupEqualizerChart() {
        chartDataSet = new com.db.chart.model.LineSet();
        // The chart and the seek bars assume exactly five bands, and indices 0..4 are read from
        // EqualizerHelper.
        bandLevels = new float[5];
        for (short i = 0; i < 5; i++) {
            short level = EqualizerHelper.getBandLevel(i);

            StringBuffer sb = new StringBuffer();
            int value = EqualizerHelper.getCenterFreq(i) / 1000;
            if (value > 1000) {
                sb.append(value / 1000).append("KHZ");
            } else {
                sb.append(value).append("HZ");
            }
            // Each point is labelled with the center frequency divided by 1000 followed by HZ, and
            // its y-value is the band's level.
            chartDataSet.addPoint(EqualizerHelper.getCenterFreq(i) / 1000 + "HZ", level);

            bandLevels[i] = level;
        }
        chartDataSet.setColor(getResources().getColor(R.color.char_line)).setThickness(4.f).setSmooth(false);

        binding.lineChart.setXAxis(false);
        binding.lineChart.setYAxis(false);

        binding.lineChart.setXLabels(com.db.chart.renderer.AxisRenderer.LabelPosition.NONE);
        binding.lineChart.setYLabels(com.db.chart.renderer.AxisRenderer.LabelPosition.OUTSIDE);
        binding.lineChart.setFontSize((int) getResources().getDimension(R.dimen.char_font_size));
        binding.lineChart.setAxisLabelsSpacing(DisplayUtils.dpToPx(8.0F));

        short minLevel = EqualizerHelper.getMinLevel();
        short maxLevel = EqualizerHelper.getMaxLevel();
        // Axis bounds are set only for a valid range; if min is not below max, the chart keeps its
        // own bounds.
        if (minLevel < maxLevel) {
            binding.lineChart.setAxisBorderValues(minLevel, maxLevel);
        }

        binding.lineChart.setLabelsColor(getResources().getColor(R.color.white_30p_color));

        // Labels show the limits divided by 100 with integer division, e.g. 1500 shows as 15 and
        // -1500 as -15.
        binding.tvMaxLevel.setText(String.valueOf(maxLevel / 100));
        binding.tvMinLevel.setText(String.valueOf(minLevel / 100));

        binding.lineChart.addData(chartDataSet);
        binding.lineChart.show();
        // The seek bar range is the span max - min, e.g. -1500..1500 gives 3000.
        updateBandSeekBars(maxLevel - minLevel, bandLevels);
    }

    private void setupTabs() {
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        int padding = DisplayUtils.dpToPx(8.0F);

        // Tab 0 is the Custom entry. Each tab stores its RadioButton as its tag, so the listener
        // can mirror the selection onto it.
        ViewGroup customView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.equalizer_tab, null, false);
        RadioButton customTab = customView.findViewById(R.id.tab_rb);
        customTab.setText(getResources().getString(R.string.equalizer_custom));

        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(customView).setTag(customTab));
        // After addTab the custom view sits inside the tab's own view. That parent gets extra left
        // padding on the first tab and has its background removed.
        customView = (ViewGroup)customView.getParent();
        if (customView != null) {
            customView.setPadding(padding * 3, 0, padding, 0);
            customView.setBackground(null);
        }

        try {
            // Preset i becomes tab i + 1. If reading the presets throws, only the tabs added so
            // far remain.
            for (short i = 0; i < EqualizerHelper.getPresetCount(); i++) {
                customView = (ViewGroup) LayoutInflater.from(getActivity())
                        .inflate(R.layout.equalizer_tab, null, false);

                RadioButton radioButton = customView.findViewById(R.id.tab_rb);
                radioButton.setText(EqualizerHelper.getPresetName(i));
                binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(customView).setTag(radioButton));

                customView = (ViewGroup) customView.getParent();
                if (customView != null) {
                    customView.setPadding(padding, 0, padding, 0);
                    customView.setBackground(null);
                }
            }
        } catch (RuntimeException e) {
            //nothing
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // Any tab other than 0 applies preset position - 1, then reloads all five band
                // levels into the array, the seek bars and the chart.
                if (position != 0) {
                    try {
                        EqualizerHelper.usePreset((short) (position - 1));
                        for (short i = 0; i < 5; i++) {
                            bandLevels[i] = EqualizerHelper.getBandLevel(i);
                        }
                        int max = EqualizerHelper.getMaxLevel() - EqualizerHelper.getMinLevel();
                        updateBandSeekBars(max, bandLevels);
                        chartDataSet.updateValues(bandLevels);
                        binding.lineChart.notifyDataUpdate();
                    } catch (RuntimeException e) {
                        //nothing
                    }
                    // The flag is cleared even when applying the preset threw.
                    isCustomPreset = false;
                } else {
                    isCustomPreset = true;
                }
                // The tab's RadioButton is checked to show the selection, and onTabUnselected
                // unchecks it again.
                Object tag = tab.getTag();
                if (tag != null) {
                    ((RadioButton) tag).setChecked(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Object tag = tab.getTag();
                if (tag != null) {
                    ((RadioButton) tag).setChecked(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Reselecting updates isCustomPreset by position, in case a band drag had selected
                // tab 0 in the meantime.
                isCustomPreset = position == 0;
                Object tag = tab.getTag();
                if (tag != null) {
                    ((RadioButton) tag).setChecked(true);
                }
            }
        });
        // The saved position uses the same indexing as the tabs (0 is Custom, n + 1 is preset n).
        // It is selected after 100 ms, and only when that tab exists.
        short savedTab = EqualizerManager.getInstance().getSettings().getPresetPosition();
        if (savedTab < binding.tabLayout.getTabCount()) {
            binding.tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectTab(savedTab);
                }
            }, 100);
        }
    }

    private void selectTab(int index) {
        // Scrolls the tab strip by its own width before selecting the tab.
        binding.tabLayout.setScrollX(binding.tabLayout.getWidth());
        binding.tabLayout.getTabAt(index).select();
    }

    /**
     * Maps each of the five values onto seekBar1..seekBar5 as value minus the minimum level, e.g.
     * level 300 with min -1500 gives progress 1800.
     */
    private void updateBandSeekBars(int max, float[] values) {
        for (int i = 0; i < 5; i++) {

            SeekBar seekBar = null;
            //finding correct seekbar
            switch (i) {
                case 0:
                    seekBar = binding.seekBar1;
                    break;
                case 1:
                    seekBar = binding.seekBar2;
                    break;
                case 2:
                    seekBar = binding.seekBar3;
                    break;
                case 3:
                    seekBar = binding.seekBar4;
                    break;
                case 4:
                    seekBar = binding.seekBar5;
                    break;
            }
            if (seekBar != null) {
                //update seek bar
                seekBar.setOnSeekBarChangeListener(null);
                seekBar.setMax(max);
                seekBar.setProgress((int) (values[i] - EqualizerHelper.getMinLevel()));
                seekBar.setOnSeekBarChangeListener(this);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equalizer;
    }

    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }

    @Override
    protected View getRootView() {
        return binding.layoutRoot;
    }

    /**
     * Handles drags on any of the five band bars. Each change first selects the Custom tab, which
     * sets isCustomPreset through the tab listener, and then converts progress back to a level.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //apply changes to equalizer
        binding.tabLayout.getTabAt(0).select();

        // Reverses updateBandSeekBars: progress 1800 with min -1500 gives level 300.
        short level = (short) (progress + EqualizerHelper.getMinLevel());
        // seekBar1, and any id not listed below, maps to band 0.
        short band = 0;

        switch (seekBar.getId()) {
            case R.id.seekBar2:
                band = 1;
                break;
            case R.id.seekBar3:
                band = 2;
                break;
            case R.id.seekBar4:
                band = 3;
                break;
            case R.id.seekBar5:
                band = 4;
                break;
        }
        EqualizerHelper.setBandLevel(band, level);
        // The level is read back from the helper instead of reusing the requested value, so the
        // array and the chart show what the equalizer reports.
        bandLevels[band] = EqualizerHelper.getBandLevel(band);
        chartDataSet.updateValues(bandLevels);
        binding.lineChart.notifyDataUpdate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStop() {
        super.onStop();

        // Copies the live effect state into the shared settings object and stores it as JSON under
        // PREFS_KEY_EQUALIZER_DATA.
        EqualizerSettings settings = EqualizerManager.getInstance().getSettings();
        settings.setEnabled(binding.switchEqualizer.isChecked());

        if (isCustomPreset) {
            settings.setPresetPosition((short) 0);
        } else {
            try {
                short position = EqualizerHelper.getCurrentPreset();
                // The tab position is preset + 1. A current preset of -1, or a failure to read it,
                // saves position 1, the first preset tab.
                settings.setPresetPosition((short) (position == -1 ? 1 : position+1));
            } catch (RuntimeException e) {
                settings.setPresetPosition((short) 1);
            }
        }

        // Saves 0 when no bass effect exists, because getRoundedStrength returns 0 in that case.
        settings.setBassStrength((short) BassBoostHelper.getRoundedStrength());
        try {
            settings.setReverbPreset(PresetReverbHelper.getPreset());
        } catch (RuntimeException e) {
            settings.setReverbPreset(PresetReverb.PRESET_NONE);
        }
        settings.setVirtualizerStrength(VirtualizerHelper.getStrength());
        settings.setBandLevels(bandLevels);

        PreferenceUtils.putString("PREFS_KEY_EQUALIZER_DATA", new GsonBuilder().create().toJson(settings));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    public void enableEqualizer() {
        // Returns without effect when the binding or its switch is null.
        if (binding == null || binding.switchEqualizer == null) {
            return;
        }
        // Checking the switch runs its listener, which enables the settings and all four effect
        // helpers.
        binding.switchEqualizer.setChecked(true);
    }

    public void showRecordPermissionDialog() {
        // Cancel turns the switch back off; confirm asks for the permission again.
        DialogManager.showConfirmDialog(getActivity(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.switchEqualizer.setChecked(false);
                    }
                },
                new DialogManager.DialogCallback() {
                    @Override
                    public void onConfirm(Object obj) {
                        PermissionHelper.requestRecordAudio(EqualizerFragment.this);
                    }
                },
        R.string.permission_dialog_radio);
    }

    public void showSettingsDialog() {
        // Cancel turns the switch off; confirm calls Navigator.openAppSettings, where the
        // permission can be changed outside the app.
        DialogManager.showConfirmDialog(getActivity(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.switchEqualizer.setChecked(false);
                    }
                },
                new DialogManager.DialogCallback() {
                    @Override
                    public void onConfirm(Object obj) {
                        Navigator.openAppSettings();
                    }
                },
        R.string.permission_dialog_radio);
    }
}
