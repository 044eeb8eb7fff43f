/*
 * Renders one row of a download list for a Music item and keeps it in step with that item's
 * download. setData picks a state from the MusicDownloadManager queue, the FileDownloader status
 * for the item's download id and path, whether the file or its temp file exists, and the
 * downloaded flag, then calls showQueued, showProgress, showError or showCompleted. As a
 * DownloadListener the holder is also driven by download callbacks, which call the same show
 * methods with their own status codes, so every visual state passes through those four methods.
 */
package free.music.streaming.freemusic.tube.cloud.like.holder;

import android.support.v4.content.ContextCompat;
import android.text.format.Formatter;
import android.view.View;

import com.file.downloader.DownloadTask;
import com.file.downloader.FileDownloader;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.LikingItemBinding;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.like.engine.DownloadListener;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.CoverUrlHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;
import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;

import com.file.downloader.util.DownloadPathResolver;

import java.io.File;

public class LikingMusicHolder extends BaseQuickHolder<Music, LikingItemBinding> implements DownloadListener {

    public LikingMusicHolder(LikingItemBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void setData(Music music) {
        super.setData(music);

        binding.tvName.setText(data.getShowTitle());
        ImageLoader.with(context).load(CoverUrlHelper.getCoverUrl(data)).apply(ImageOptions.placeholderSmall).into(binding.ivCover);
        this.addOnClickListener(binding.ivMenu.getId());
        boolean showMenuYoutubeVideos = music.getMusicType() == MusicType.YOUTUBE;
        binding.ivVideo.setVisibility(showMenuYoutubeVideos ? View.VISIBLE : View.GONE);

        // YouTube items still waiting in the MusicDownloadManager queue show the queued state and
        // skip every FileDownloader lookup.
        if (data.getMusicType() == MusicType.YOUTUBE && MusicDownloadManager.getInstance().isInQueue(data)) {
            showQueued();
            return;
        }

        int status = FileDownloader.getInstance().getStatus(data.getDownloadId(), data.getDownloadPath());
        // These status codes go straight to showProgress with live byte counts; since only status
        // 3 shows the progress bar there, these rows show the status text instead.
        if (status == 1 || status == 6 || status == 2) {
            showProgress(status, FileDownloader.getInstance().getSoFarBytes(data.getDownloadId()), FileDownloader.getInstance().getTotalBytes(data.getDownloadId()));
        } else {
            File downloadedFile = new File(data.getDownloadPath());
            // A row counts as present on disk when either the final file or the temp file from
            // DownloadPathResolver exists; with neither, the error state is shown with zero bytes,
            // which resets the bar to max 1 and progress 0.
            boolean existedLocal = downloadedFile.exists() || new File(DownloadPathResolver.getTempPath(data.getDownloadPath())).exists();
            if (!existedLocal) {
                showError(status, 0, 0);
                return;
            } else if (data.isDownloaded()) {
                showCompleted();
            } else {
                if (status == 3) {
                    showProgress(status, FileDownloader.getInstance().getSoFarBytes(data.getDownloadId()), FileDownloader.getInstance().getTotalBytes(data.getDownloadId()));
                } else {
                    showError(status, FileDownloader.getInstance().getSoFarBytes(data.getDownloadId()), FileDownloader.getInstance().getTotalBytes(data.getDownloadId()));
                }

            }
        }
    }

    public void showProgress(int status, long soFarBytes, long totalBytes) {
        binding.taskPb.setMax(100);
        // Progress is soFarBytes divided by totalBytes as a float, times 100, cast down to int;
        // for example 512 of 2048 bytes gives 0.25 × 100 = 25.
        binding.taskPb.setProgress((int) ((soFarBytes * 1.0f / totalBytes) * 100));

        if (status == 1) {
            binding.tvStatus.setText(R.string.download_status_pending);
        } else {
            binding.tvStatus.setText(R.string.download_status_pending);
        }

        binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.download_normal_text_color));
        binding.tvProgress.setText(Formatter.formatFileSize(context, soFarBytes) + "/" + Formatter.formatFileSize(context, totalBytes));
        // Only status 3, the code progress() passes, shows the progress container; every other
        // status hides it and shows tvStatus, so the calls from setData, pending and connected
        // display text only.
        boolean isDownloading = status == 3;
        binding.progressContainer.setVisibility(isDownloading ? View.VISIBLE : View.GONE);
        binding.tvStatus.setVisibility(isDownloading ? View.GONE : View.VISIBLE);
    }

    public void showQueued() {
        binding.tvStatus.setText(R.string.download_status_pending);
        binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.download_normal_text_color));
        binding.progressContainer.setVisibility(View.GONE);
        binding.tvStatus.setVisibility(View.VISIBLE);
    }

    public void showError(int status, long soFarBytes, long totalBytes) {
        // The ratio is computed only when both counts are positive, so a zero total never reaches
        // the division; otherwise the bar is set to max 1 and progress 0, an empty bar.
        if (soFarBytes > 0 && totalBytes > 0) {
            binding.taskPb.setMax(100);
            binding.taskPb.setProgress((int) ((soFarBytes * 1.0f / totalBytes) * 100));
        } else {
            binding.taskPb.setMax(1);
            binding.taskPb.setProgress(0);
        }


        // Status -1 is what error() passes; it shows the wifi-only tip when that preference is on
        // and getNetworkType returns 4, else the generic error text, both in the error color.
        if (status == -1) {
            if (AppPrefs.isWifiDownloadOnly() && NetworkUtils.getNetworkType(context) == 4) {
                binding.tvStatus.setText(R.string.download_only_wifi_off_tips);
            } else {
                binding.tvStatus.setText(R.string.download_status_error);
            }
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.download_error_text_color));
        } else {
            // Any other status, including the -2 from paused(), shows the error text when
            // wifi-only is on and DownloadPathResolver reports wifi off, and the paused text in
            // the normal color otherwise.
            if (AppPrefs.isWifiDownloadOnly() && DownloadPathResolver.isWifiOff()) {
                binding.tvStatus.setText(R.string.download_status_error);
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.download_error_text_color));

            } else {
                binding.tvStatus.setText(R.string.download_status_paused);
                binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.download_normal_text_color));
            }

        }

        binding.progressContainer.setVisibility(View.GONE);
        binding.tvStatus.setVisibility(View.VISIBLE);
    }

    public void showCompleted() {
        binding.taskPb.setMax(1);
        binding.taskPb.setProgress(1);
        binding.tvStatus.setText(R.string.download_status_completed);
        binding.progressContainer.setVisibility(View.GONE);
        binding.tvStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void started(DownloadTask task) {
        binding.tvStatus.setText(R.string.download_status_pending);
    }

    @Override
    public void connected(DownloadTask task, String etag, boolean isIntegrity, int status, int plantFrom) {
        showProgress(2, status, plantFrom);
        binding.tvStatus.setText(R.string.download_status_pending);
    }

    @Override
    public void pending(DownloadTask task, int downloadedBytes, int totalBytes) {
        showProgress(1, downloadedBytes, totalBytes);
        binding.tvStatus.setText(R.string.download_status_pending);
    }

    @Override
    public void progress(DownloadTask task, int etag, int totalBytes) {
        showProgress(3, etag, totalBytes);
    }

    @Override
    public void paused(DownloadTask task, int kept, int total) {
        // Status -2 routes into showError's non-error branch; the text is then forced to paused
        // while the color showError picked stays, so with wifi-only on and wifi off the paused
        // text appears in the error color.
        showError(-2, kept, total);
        binding.tvStatus.setText(R.string.download_status_paused);
    }

    @Override
    public void error(DownloadTask task, Throwable throwable) {
        showError(-1, task.getDownloadedBytes(), task.getTotalBytes());
    }

    @Override
    public void completed(DownloadTask task) {

    }
}
