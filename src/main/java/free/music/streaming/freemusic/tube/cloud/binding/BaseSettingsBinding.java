package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of fragment_settings: one row per setting with its switch or value.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final SwitchCompat scLockscreen;
    public final SwitchCompat scWifiDlOnly;
    public final SwitchCompat scWifiPlay;
    public final LinearLayout settingBackgroundPlay;
    public final LinearLayout settingClearCache;
    public final LinearLayout settingLanguage;
    public final LinearLayout settingLikeQuality;
    public final LinearLayout settingLockscreen;
    public final TextView settingPlay;
    public final LinearLayout settingScan;
    public final LinearLayout settingWifiDl;
    public final LinearLayout settingWifiPlay;
    public final Toolbar toolbar;
    public final TextView tvCache;
    public final TextView tvStreamQuality;

    protected BaseSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat scLockscreen,
            SwitchCompat scWifiDlOnly,
            SwitchCompat scWifiPlay,
            LinearLayout settingBackgroundPlay,
            LinearLayout settingClearCache,
            LinearLayout settingLanguage,
            LinearLayout settingLikeQuality,
            LinearLayout settingLockscreen,
            TextView settingPlay,
            LinearLayout settingScan,
            LinearLayout settingWifiDl,
            LinearLayout settingWifiPlay,
            Toolbar toolbar,
            TextView tvCache,
            TextView tvStreamQuality) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scLockscreen = scLockscreen;
        this.scWifiDlOnly = scWifiDlOnly;
        this.scWifiPlay = scWifiPlay;
        this.settingBackgroundPlay = settingBackgroundPlay;
        this.settingClearCache = settingClearCache;
        this.settingLanguage = settingLanguage;
        this.settingLikeQuality = settingLikeQuality;
        this.settingLockscreen = settingLockscreen;
        this.settingPlay = settingPlay;
        this.settingScan = settingScan;
        this.settingWifiDl = settingWifiDl;
        this.settingWifiPlay = settingWifiPlay;
        this.toolbar = toolbar;
        this.tvCache = tvCache;
        this.tvStreamQuality = tvStreamQuality;
    }
}
