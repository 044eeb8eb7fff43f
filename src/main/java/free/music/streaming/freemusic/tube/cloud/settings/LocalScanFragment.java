package free.music.streaming.freemusic.tube.cloud.settings;

import android.Manifest;
import android.support.v7.widget.Toolbar;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.ScanProgressBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.loader.MusicScanListener;
import free.music.streaming.freemusic.tube.cloud.loader.MusicScanner;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans the device for music, showing the progress and then how many new songs were found.
 */
public class LocalScanFragment extends ToolbarFragment<ScanProgressBinding> implements MusicScanListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_scan;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.tvCancel.setOnClickListener(v -> handleBackPress());
        MusicScanner.getInstance().addListener(this);
        if (PermissionHelper.hasPermission(getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            MusicScanner.getInstance().scan(getAppContext());
        } else {
            onScanFinished(new ArrayList<Music>());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicScanner.getInstance().removeListener(this);
        // A scan left running reports its count in a notification.
        MusicScanner.getInstance().setNotifyOnScan(MusicScanner.getInstance().isScanning());
    }

    @Override
    public void onScanProgress(String scanPath, int progress) {
        binding.progressBar.setProgress(progress);
        binding.tvProgress.setText(progress + "%");
        binding.tvScanProgress.setText(scanPath);
    }

    @Override
    public void onScanFinished(List<Music> added) {
        onScanProgress(getString(R.string.notification_scan_music, added.size()), 100);
        binding.viewProgressAnim.setVisibility(View.GONE);
        binding.ivComplete.setVisibility(View.VISIBLE);
        binding.tvCancel.setText(R.string.common_ok);
    }

    @Override
    public void onRefresh() {
    }
}
