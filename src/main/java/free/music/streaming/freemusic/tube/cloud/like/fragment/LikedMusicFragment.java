/*
 * Shows the user's liked tracks as an offline list, keeps a download-queue row in step with the
 * download manager, and offers a YouTube import banner. The fragment registers as a download
 * observer in onCreate and unregisters in onDestroy; each add, remove or status callback runs
 * updateQueueState, which toggles the queue row and starts or cancels a looping icon animation.
 * refreshList reloads liked tracks from LikeRepository on an IO thread and swaps them into the
 * adapter on the main thread, and deleteMusic goes through the repository before refreshing. The
 * banner shows only while two preference flags are both false.
 */
package free.music.streaming.freemusic.tube.cloud.like.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.android.common.event.EventBusHelper;
import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentLikedMusicBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.Downloadable;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.event.HideImportBannerEvent;
import free.music.streaming.freemusic.tube.cloud.event.MusicHolder;
import free.music.streaming.freemusic.tube.cloud.like.engine.DownloadManager;
import free.music.streaming.freemusic.tube.cloud.like.engine.DownloadPlayListRepository;
import free.music.streaming.freemusic.tube.cloud.like.engine.LikeEngineListener;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.like.repository.LikeRepository;
import free.music.streaming.freemusic.tube.cloud.main.fragment.BaseOfflineMusicFragment;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.youtube.YoutubeImportManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LikedMusicFragment extends BaseOfflineMusicFragment implements LikeEngineListener {

    /**
     * Created in onCreate; both refreshList and deleteMusic build their queries from it.
     */
    private LikeRepository repository;
    /**
     * Built in initAnimator during initView and driven by updateQueueState, which dereferences it
     * without a null check.
     */
    private ObjectAnimator animator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        repository = new LikeRepository();
        ((DownloadManager) MusicDownloadManager.getInstance()).addObserver(this);
    }

    @Override
    protected void initView() {
        binding.downloadQueue.setOnClickListener(this);
        binding.actionButton.setVisibility(View.GONE);
        // The YouTube import banner stays until an import succeeded or the user closed it.
        if(!PreferenceUtils.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_SUCCESS", false) &&
                !PreferenceUtils.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIKED_CLOSE", false)){
            // While the banner shows, it takes the place of the manager icon and divider;
            // hideYoutubeImport restores both.
            binding.ivManager.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
            binding.youtubeImportLayout.getRoot().setVisibility(View.VISIBLE);
            binding.youtubeImportLayout.getRoot().setOnClickListener(this);
            binding.youtubeImportLayout.closeButton.setOnClickListener(this);
            YoutubeImportManager.getInstance().reset();
        }
        // Must precede updateQueueState, which calls start or cancel on the animator.
        initAnimator();
        // This can make line2 visible again when the download queue is not empty, even with the
        // banner showing.
        updateQueueState();
        super.initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicDownloadManager.getInstance().removeObserver(this);
        // The animator exists only once initView has run, so a fragment destroyed before that has
        // nothing to cancel.
        if (animator != null) {
            // Listeners go first so the cancel below does not run the reset listener, which
            // touches the binding, during teardown.
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_manager:
                Navigator.openFragment(getActivity(), LikeManagerFragment.class, LikeManagerFragment.createArguments(true));
                break;
            case R.id.download_queue:
                Navigator.openFragment(getActivity(), LikingMusicFragment.class, null);
                break;
            case R.id.youtube_import_layout:
                // Tapping the banner starts the account permission flow instead of importing
                // directly.
                LikedMusicPermissions.requestAccount(this);
                break;
            case R.id.youtube_import_close:
                hideYoutubeImport();
                // Persisting the flag keeps the banner hidden in later initView and refreshList
                // checks.
                PreferenceUtils.putBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIKED_CLOSE", true);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onStatusChanged() {
        updateQueueState();
    }

    /**
     * Nothing to update here; the queue row is refreshed only by the status, add and remove
     * callbacks.
     */
    @Override
    public void onReset() {

    }

    @Override
    public void onDownloadAdded(Downloadable downloadable) {
        updateQueueState();
    }

    @Override
    public void onDownloadRemoved(Downloadable downloadable) {
        updateQueueState();
    }

    @Override
    public void onFinish() {

    }

    private void initAnimator() {
        // Four keyframes split the 1500 ms evenly, so the icon slides from 72 px above its place
        // to rest in 500 ms, holds for 500 ms, slides 72 px down in 500 ms, then restarts from the
        // top.
        animator = ObjectAnimator.ofFloat(binding.queueIcon, "translationY", -72, 0, 0, 72);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancel leaves the icon wherever the animation stopped, so it is put back at
                // rest.
                binding.queueIcon.setTranslationY(0f);
            }
        });
        animator.setDuration(1500);
    }

    @Override
    protected void deleteMusic(Music music) {
        // A null track is ignored without touching the player or the repository.
        if (music == null) {
            return;
        }
        // Removed from playback before the repository update; only when that update emits is the
        // track dropped from the download manager, the list reloaded and a MusicHolder posted for
        // other subscribers.
        playService.removeMusic(music);
        repository.updateMusic(music)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<Music>() {
                    @Override
                    public void onNext(Music t) {
                        super.onNext(t);
                        MusicDownloadManager.getInstance().removeMusic(t);
                        refreshList();
                        EventBusHelper.getDefault().post(new MusicHolder(t));
                    }
                });
    }

    @Override
    protected void refreshList() {
        binding.loadingLayout.loadingView.setVisibility(View.VISIBLE);
        // The earlier query is dropped so a slow older result cannot overwrite a newer one.
        if (presenter != null) {
            presenter.unsubscribe();
        }
        presenter = repository.queryLiked(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<Music>>() {
                    @Override
                    public void onNext(List<Music> datas) {
                        super.onNext(datas);
                        // For example, 5 tracks put 5 into the play-all label and enable it; 0
                        // tracks disable it and show the empty layout instead of the content.
                        binding.tvPlayAll.setText(getString(R.string.play_list_play_all, datas.size()));
                        binding.layoutPlayAll.setEnabled(!datas.isEmpty());
                        if(datas.size() > 0){
                            binding.contentLayout.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                        } else {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            binding.contentLayout.setVisibility(View.GONE);
                        }
                        adapter.replaceData(datas);
                        binding.loadingLayout.loadingView.setVisibility(View.GONE);
                        if(!PreferenceUtils.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_SUCCESS", false) &&
                                !PreferenceUtils.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIKED_CLOSE", false)) {
                            LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) binding.youtubeImportLayout.getRoot().getLayoutParams());
                            // With no tracks the banner gets a 16 dp top margin above the empty
                            // layout; with tracks it sits flush, while the side margins stay 16 dp
                            // either way.
                            int marginTop = datas.size() > 0 ? 0 : DisplayUtils.dpToPx(16.0F);
                            layoutParams.setMargins(DisplayUtils.dpToPx(16.0F), marginTop, DisplayUtils.dpToPx(16.0F), 0);
                            binding.youtubeImportLayout.getRoot().setLayoutParams(layoutParams);
                        }
                    }
                });
        // Cleared as soon as the query starts, not when its result arrives.
        needRefresh = false;
    }

    @Override
    protected String getListId() {
        return DownloadPlayListRepository.downloadPlayListId;
    }

    private void updateQueueState() {
        // The number of downloadables decides whether the row shows, while hasTasks decides the
        // text and animation; for example, 3 downloadables with no running tasks show the row with
        // the paused text for 3 and a still icon.
        int downloadCount = MusicDownloadManager.getInstance().getDownloadables().size();
        if (downloadCount == 0) {
            binding.downloadQueue.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
        } else {
            binding.downloadQueue.setVisibility(View.VISIBLE);
            binding.line2.setVisibility(View.VISIBLE);
        }

        if (MusicDownloadManager.getInstance().hasTasks()) {
            binding.queueCountText.setText(getString(R.string.downloading_music_queue_count, downloadCount));
            animator.start();
        } else {
            binding.queueCountText.setText(getString(R.string.download_pause_music_queue_count, downloadCount));
            animator.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The import manager gets this fragment so it can call back into it with the result.
        YoutubeImportManager.getInstance().onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to LikedMusicPermissions, which receives this fragment to
        // act on.
        LikedMusicPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void startYoutubeImport(){
        // The importing flag stops a second import from starting while one is running, and the
        // pending flag is cleared as this one begins.
        if(!YoutubeImportManager.getInstance().getImporting()) {
            YoutubeImportManager.getInstance().setImporting(true);
            YoutubeImportManager.getInstance().setPendingImport(false);
            YoutubeImportManager.getInstance().startImport(this);
        }
    }

    public void requestAccountPermission(){
        PermissionHelper.requestPermissionThen(getActivity(), R.string.permission_dialog_account, new Runnable() {
            @Override
            public void run() {
                // The Runnable handed to PermissionHelper starts the account request again through
                // LikedMusicPermissions.
                LikedMusicPermissions.requestAccount(LikedMusicFragment.this);
            }
        });
    }

    public void showPermissionDialog(){
        PermissionHelper.requestPermission(getActivity(), R.string.permission_dialog_account);
    }

    @Subscribe
    public void onEvent(HideImportBannerEvent event){
        // Any HideImportBannerEvent posted on the bus hides the banner.
        hideYoutubeImport();
    }

    /**
     * Undoes the banner setup from initView, making line2 visible whatever the download count.
     */
    private void hideYoutubeImport(){
        binding.youtubeImportLayout.getRoot().setVisibility(View.GONE);
        binding.ivManager.setVisibility(View.VISIBLE);
        binding.line2.setVisibility(View.VISIBLE);
    }

}
