package free.music.streaming.freemusic.tube.cloud.settings;

import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;

import com.android.business.video.VideoResolution2;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.SettingsBinding;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.FileUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

import java.io.File;

/**
 * The settings rows. Switches follow their preferences, also when changed elsewhere.
 */
public class SettingsFragment extends ToolbarFragment<SettingsBinding> implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    protected void initView() {
        super.initView();
        onSharedPreferenceChanged(null, null);
        showCacheSize();
        for (CompoundButton button : new CompoundButton[]{binding.scLockscreen, binding.scWifiDlOnly, binding.scWifiPlay}) {
            button.setOnCheckedChangeListener(this);
        }
        for (View row : new View[]{binding.settingScan, binding.settingBackgroundPlay, binding.settingLockscreen, binding.settingWifiDl,
                binding.settingLikeQuality, binding.settingWifiPlay, binding.settingClearCache, binding.settingLanguage}) {
            row.setOnClickListener(this);
        }
        PreferenceUtils.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PreferenceUtils.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        binding.scLockscreen.setChecked(AppPrefs.isLockerEnabled());
        binding.scWifiDlOnly.setChecked(AppPrefs.isWifiDownloadOnly());
        binding.scWifiPlay.setChecked(AppPrefs.isVideoWifiOnly());
        binding.tvStreamQuality.setText(VideoResolution2.values()[PreferenceUtils.getInt("DEFAULT_VIDEO_RES_ID", VideoResolution2.STANDARD.ordinal())].title);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.sc_lockscreen:
                PreferenceUtils.putBoolean("LOCKER_ENABLE", checked);
                break;
            case R.id.sc_wifi_dl_only:
                PreferenceUtils.putBoolean("WIFI_DOWNLOAD_ONLY", checked);
                break;
            case R.id.sc_wifi_play:
                PreferenceUtils.putBoolean("VIDEO_WIFI_ONLY", checked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_scan:
                Navigator.openFragment(getActivity(), LocalScanFragment.class, null);
                break;
            case R.id.setting_background_play:
                Navigator.openFragment(getActivity(), BackgroundPlayFragment.class, null);
                break;
            case R.id.setting_lockscreen:
                binding.scLockscreen.toggle();
                break;
            case R.id.setting_wifi_dl:
                binding.scWifiDlOnly.toggle();
                break;
            case R.id.setting_like_quality:
                Navigator.openFragment(getActivity(), LikeQualityFragment.class, null);
                break;
            case R.id.setting_wifi_play:
                binding.scWifiPlay.toggle();
                break;
            case R.id.setting_clear_cache:
                for (File dir : cacheDirs()) {
                    File[] children = dir == null ? null : dir.listFiles();
                    for (int i = 0; children != null && i < children.length; i++) {
                        FileUtils.delete(children[i]);
                    }
                }
                showCacheSize();
                break;
            case R.id.setting_language:
                Navigator.openFragment(getActivity(), ChangeLanguageFragment.class, null);
                break;
        }
    }

    private File[] cacheDirs() {
        return new File[]{getAppContext().getCacheDir(), getAppContext().getExternalCacheDir()};
    }

    private void showCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        binding.tvCache.setText(Formatter.formatFileSize(getAppContext(), size));
    }

    private static long sizeOf(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
