/*
 * Shows the user's liked songs in a list and mirrors their download state, and offers a YouTube
 * import banner. onCreate registers the fragment with MusicDownloadManager and FileDownloader, and
 * onDestroy unregisters it. initView builds the list and loads the songs from LikeRepository off
 * the main thread. Download callbacks find the visible row through findHolder and update it in
 * place. Status changes are batched through refreshHandler into refreshUi. Tapping the import
 * banner goes through LikingMusicPermissions with request code 5, and its result comes back
 * through onRequestPermissionsResult, which leads to startYoutubeImport or one of two permission
 * dialogs.
 */
package free.music.streaming.freemusic.tube.cloud.like.fragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.business.subscriber.ApiSubscriber;
import com.android.common.event.EventBusHelper;
import com.android.common.log.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.file.downloader.DownloadServiceListener;
import com.file.downloader.DownloadTask;
import com.file.downloader.FileDownloader;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerFragment;
import free.music.streaming.freemusic.tube.cloud.binding.BaseListBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.Downloadable;
import free.music.streaming.freemusic.tube.cloud.dialog.PopupMenuUtils;
import free.music.streaming.freemusic.tube.cloud.event.HideImportBannerEvent;
import free.music.streaming.freemusic.tube.cloud.event.MusicHolder;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.like.adapter.LikingAdapter;
import free.music.streaming.freemusic.tube.cloud.like.engine.DownloadListener;
import free.music.streaming.freemusic.tube.cloud.like.engine.DownloadManager;
import free.music.streaming.freemusic.tube.cloud.like.engine.LikeEngineListener;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.like.holder.LikingMusicHolder;
import free.music.streaming.freemusic.tube.cloud.like.repository.LikeRepository;
import free.music.streaming.freemusic.tube.cloud.main.fragment.PlayListSelectFragment;
import free.music.streaming.freemusic.tube.cloud.enums.MenuAction;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.youtube.YoutubeImportManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//收藏的音乐列表
public class LikingMusicFragment extends BasePlayerFragment<BaseListBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, LikeEngineListener, DownloadListener {
    /**
     * Created in setupViews. Its data list is what findHolder and findMusicByTask search, and what
     * the count label reports. refreshUi and findMusicByTask check it for null, but the other
     * methods assume initView has already run.
     */
    private LikingAdapter adapter;
    /**
     * Taken from DataStoreManager in onCreate. deleteMusic calls clear() on it once the repository
     * update has completed.
     */
    private DaoSession daoSession;
    /**
     * Only onStatusChanged posts what 1000. refreshUi returns early once the fragment is detached,
     * so a delayed message that arrives afterwards does nothing.
     */
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int what = msg.what;
            if (what == 1000) {
                refreshUi();
            }
        }
    };

    /**
     * Both of its calls, queryLiked and updateMusic, are subscribed on the io scheduler and
     * observed on the main thread, so their callbacks can touch views.
     */
    private LikeRepository repository;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liking;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled = true;
        repository = new LikeRepository();
        // The two casts register the fragment both as a LikeEngineListener and as a
        // DownloadListener. onDestroy removes both through the uncast instance.
        daoSession = DataStoreManager.getInstance().getSession();
        ((DownloadManager) MusicDownloadManager.getInstance()).addListener(this);
        ((DownloadManager) MusicDownloadManager.getInstance()).addObserver(this);
        // Field initializers run before onCreate, so downloadListener is already non-null here
        // even though it is declared at the end of the class.
        FileDownloader.getInstance().addConnectListener(downloadListener);
    }

    @Override
    protected void initView() {
        // setupViews must come first: loadLikedMusic's callback calls adapter.replaceData, and the
        // adapter is created in setupViews.
        setupViews();
        loadLikedMusic();
    }

    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listeners added in onCreate, one for one.
        MusicDownloadManager.getInstance().removeListener(this);
        MusicDownloadManager.getInstance().removeObserver(this);
        FileDownloader.getInstance().removeConnectListener(downloadListener);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a return from the manager fragment that onClick opened with request code 1011,
        // carrying result 2005, reloads the list. Any other result leaves it unchanged.
        if (requestCode == 1011 && resultCode == 2005) {
            loadLikedMusic();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_manager:
                LikeManagerFragment hidden = LikeManagerFragment.newInstance(false);
                startForResult(hidden, 1011);
                break;
            case R.id.iv_download:
                downloadAll();
                break;
            case R.id.youtube_import_layout:
                // If GET_ACCOUNTS is already granted, the import starts at once. Otherwise the
                // system dialog is shown and the answer arrives in onRequestPermissionsResult.
                LikingMusicPermissions.requestAccount(this);
                break;
            case R.id.youtube_import_close:
                this.hideYoutubeImportBanner();
                // Saving this flag stops setupViews from showing the banner on later visits, even
                // though the import never succeeded.
                PreferenceUtils.putBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIKING_CLOSE", true);
                break;
            default:
        }
    }

    @Override
    protected void onPlayServiceConnected() {
    }

    @Override
    protected View getRootView() {
        return binding.toolbar;
    }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or beyond the data size are ignored. The dialog appears only when wifi-only
        // download is on, the network type is 4, and the song is not already queued. Confirming
        // the dialog clears WIFI_DOWNLOAD_ONLY and then does the same deleteDownload step as the
        // else branch.
        if (position < this.adapter.getData().size()) {
            final Music music = this.adapter.getItem(position);
            int connectType = NetworkUtils.getNetworkType(getAppContext());
            if (AppPrefs.isWifiDownloadOnly()&&connectType==4 &&!MusicDownloadManager.getInstance().isInQueue(music)) {
                DialogManager.showWifiOnlyDialog(getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferenceUtils.putBoolean("WIFI_DOWNLOAD_ONLY", false);
                        MusicDownloadManager.getInstance().deleteDownload(music);
                        LikingMusicFragment.this.adapter.notifyItemChanged(position, 0);
                        binding.ivPlay.setSelected(MusicDownloadManager.getInstance().hasTasks());
                    }
                }, false);
            } else {
                // Type 0 only adds the no-network toast. The download call and the row refresh
                // below still run.
                if (connectType == 0) {
                    Toast.makeText(getAppContext(), R.string.common_no_network, Toast.LENGTH_SHORT).show();
                }
                MusicDownloadManager.getInstance().deleteDownload(music);
                // The payload 0 asks for a partial rebind of this row only. ivPlay's selected
                // state mirrors whether any download task remains.
                this.adapter.notifyItemChanged(position, 0);
                binding.ivPlay.setSelected(MusicDownloadManager.getInstance().hasTasks());
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < this.adapter.getData().size()) {
            // Reads from the adapter passed in, which is the same adapter; the size check above
            // uses the field.
            final Music music = (Music) adapter.getData().get(position);
            PopupMenu popupMenu = PopupMenuUtils.createPopupMenu(getActivity(), view);
            final Menu menu = popupMenu.getMenu();
            // The popup offers two actions. Both listeners return false, so the click is not
            // marked as consumed.
            menu.add(MenuAction.ADD_PLAY_LIST.titleId).setIcon(MenuAction.ADD_PLAY_LIST.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Navigator.openFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.createSingleArguments(music));
                            return false;
                        }
                    });
            menu.add(MenuAction.DELETE.titleId).setIcon(MenuAction.DELETE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    deleteMusic(music);
                    return false;
                }
            });
            popupMenu.show();
        }
    }

    @Override
    public void started(DownloadTask downloadTask) {
        // Rows that are not on screen get no update here; findHolder handles that case by
        // refreshing the whole list.
        LikingMusicHolder holder = this.findHolder(downloadTask);
        if (holder != null) {
            holder.started(downloadTask);
        }
    }

    @Override
    public void paused(DownloadTask downloadTask, int soFarBytes, int totalBytes) {
    }

    @Override
    public void connected(DownloadTask downloadTask, String fileName, boolean isDownloading, int downloadSpeed, int progress) {
        LikingMusicHolder holder = this.findHolder(downloadTask);
        if (holder != null) {
            holder.connected(downloadTask, fileName, isDownloading, downloadSpeed, progress);
        }
    }

    @Override
    public void pending(DownloadTask downloadTask, int progress, int speed) {
        LikingMusicHolder holder = this.findHolder(downloadTask);
        if (holder != null) {
            holder.pending(downloadTask, progress, speed);
        }
    }
//刷新
    @Override
    public void progress(DownloadTask task, int speed, int fileSize) {
        // Progress ticks are dropped while the list is scrolling, so rows are not rebound
        // mid-scroll. The next tick after scrolling stops brings the row up to date.
        if (binding.recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        LikingMusicHolder holder = this.findHolder(task);
        if (holder != null) {
            holder.progress(task, speed, fileSize);
        }
    }

    @Override
    public void error(DownloadTask downloadTask, Throwable error) {

    }
//完成
    @Override
    public void completed(DownloadTask downloadTask) {
        // A finished song leaves this list. Its Music comes from the visible holder if there is
        // one, otherwise from a search by download id. If neither finds it, nothing changes.
        LikingMusicHolder holder = this.findHolder(downloadTask);
        Music music;
        if (holder != null) {
            holder.completed(downloadTask);
            music = holder.getData();
        } else {
            music = this.findMusicByTask(downloadTask);
        }
        if (music == null) {
            return;
        }
        // A refresh is scheduled only if removeMusic reports that the song was actually removed.
        if (this.adapter.removeMusic(music)) {
            onStatusChanged();
        }
    }

    // Coalesces rapid refresh requests into a single UI update after 100 ms
    @Override
    public void onStatusChanged() {
        // For example, three calls within 50 ms each cancel the pending message and post a new
        // one, so refreshUi runs once, 100 ms after the last call.
        this.refreshHandler.removeMessages(1000);
        this.refreshHandler.sendEmptyMessageDelayed(1000, 100L);
    }

    @Override
    public void onFinish() {
        // Shows the start-all toast when the engine reports onFinish.
        Toast.makeText(getAppContext(), R.string.download_start_all_tips, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReset() {
        Toast.makeText(getAppContext(), R.string.download_pause_all_tips, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadAdded(Downloadable downloadable) {
        onStatusChanged();
    }

    @Override
    public void onDownloadRemoved(Downloadable downloadable) {
        onStatusChanged();
    }
//更新itemUI
    private void refreshUi() {
        // A delayed refresh can arrive after the fragment is detached. Returning here keeps
        // getString and the binding from being used then.
        if (!isAdded()) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        binding.ivPlay.setSelected(MusicDownloadManager.getInstance().hasTasks());
        // The count is read after any completed downloads were removed, so the label shows the
        // remaining songs.
        int count = this.adapter.getData().size();
        binding.tvCount.setText(getString(R.string.play_list_local_songs_count, count));
    }

    private void setupViews() {
        //返回键
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is bound before the listeners are set, so row taps and child taps reach
        // onItemClick and onItemChildClick.
        adapter = new LikingAdapter(R.layout.holder_liking);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Shows 0 until loadLikedMusic's result arrives.
        binding.tvCount.setText(getString(R.string.play_list_local_songs_count, 0));
        binding.ivPlay.setOnClickListener(this);
        binding.ivManager.setOnClickListener(this);
        binding.ivPlay.setSelected(MusicDownloadManager.getInstance().hasTasks());
        //YoutubeImport
        if (!PreferenceUtils.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_SUCCESS", false) && !PreferenceUtils.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIKING_CLOSE", false)) {
            binding.includedLoading.getRoot().setVisibility(View.VISIBLE);
            binding.includedLoading.getRoot().setOnClickListener(this);
            binding.includedLoading.closeButton.setOnClickListener(this);
            binding.divider.setVisibility(View.GONE);
            YoutubeImportManager.getInstance().reset();
        }


    }

    private void loadLikedMusic() {
        if (!isAdded()) {
            return;
        }
        // The subscription is not kept, so a reload started by onFragmentResult runs alongside any
        // earlier load.
        repository.queryLiked(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<List<Music>>() {
            @Override
            public void onNext(List<Music> list) {
                super.onNext(list);
                // An empty result hides the container and clears the adapter's data in place, so
                // the count and the list agree at zero.
                if (list.size() > 0) {
                    binding.tvCount.setText(getString(R.string.play_list_local_songs_count, list.size()));
                    adapter.replaceData(list);
                    adapter.notifyDataSetChanged();
                    binding.container.setVisibility(View.VISIBLE);
                } else {
                    binding.container.setVisibility(View.GONE);
                    binding.tvCount.setText(getString(R.string.play_list_local_songs_count, 0));
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void deleteMusic(final Music music) {
        if (music == null) {
            return;
        }
        // The song is taken out of playback before the database update starts.
        playService.removeMusic(music);
        repository.updateMusic(music).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventSubscriber<Music>() {
            @Override
            public void onNext(Music music) {
                super.onNext(music);
                // Per emitted Music, the song is also dropped from the download manager.
                MusicDownloadManager.getInstance().removeMusic(music);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The UI is updated only on completion. The MusicHolder event then lets other bus
                // subscribers react to the deletion.
                adapter.removeMusic(music);
                daoSession.clear();
                adapter.notifyDataSetChanged();
                binding.tvCount.setText(getString(R.string.play_list_local_songs_count, adapter.getData().size()));
                EventBusHelper.getDefault().post(new MusicHolder(music));
            }
        });
    }

    private void downloadAll() {
        // With no songs there is nothing to toggle, so neither the dialog nor the toast is shown.
        if (adapter.getData().size() <= 0) {
            return;
        }
        int connectType = NetworkUtils.getNetworkType(getAppContext());

        // The wifi-only dialog guards only the start: when ivPlay is selected, tasks exist and the
        // toggle goes ahead. Confirming clears WIFI_DOWNLOAD_ONLY and calls downloadAll again, so
        // every check runs anew.
        if (!binding.ivPlay.isSelected() && AppPrefs.isWifiDownloadOnly()&& connectType==4) {
            DialogManager.showWifiOnlyDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PreferenceUtils.putBoolean("WIFI_DOWNLOAD_ONLY", false);
                    downloadAll();
                }
            }, false);
        } else {
            if (connectType == 0) {
                Toast.makeText(getAppContext(), R.string.common_no_network, Toast.LENGTH_SHORT).show();
            }
            // Type 0 only shows the toast; the toggle still happens.
            MusicDownloadManager.getInstance().toggleDownloads();
        }
    }

    private LikingMusicHolder findHolder(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return null;
        }
        LikingMusicHolder holder = null;
        // Each task carries its Music under the download_music_id tag. indexOf depends on
        // Music.equals, and the row is found only if its view holder currently exists in the
        // RecyclerView.
        Object data = downloadTask.getTag(R.id.download_music_id);
        if (data != null && data instanceof Music) {
            Music music = (Music) data;
            List<Music> list = this.adapter.getData();
            try {
                int position = list.indexOf(music);
                RecyclerView.ViewHolder viewHolder = this.binding.recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder != null && viewHolder instanceof LikingMusicHolder) {
                    holder = (LikingMusicHolder) viewHolder;
                }
            } catch (Exception exception) {
                Logger.log("TAG", "getCurrentHolder:" + exception.toString());
            }
        }
        // Whenever no holder is found, including for songs that are off screen or missing from the
        // list, the whole list is rebound. This is so the row shows the new state when it next
        // binds.
        if (holder == null) {
            this.adapter.notifyDataSetChanged();
        }
        return holder;
    }

    /**
     * Matches tasks to songs by comparing each song's download id with the task id. The first
     * match wins, and null is returned when the adapter is missing, the list is empty, or nothing
     * matches.
     */
    private Music findMusicByTask(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return null;
        }
        if (this.adapter == null) {
            return null;
        }
        List<Music> list = this.adapter.getData();
        if (list.size() > 0) {
            for (Music music : list) {
                if (music != null) {
                    int id = music.getDownloadId();
                    if (id == 0) {
                        try {
                            id = music.getDownloadId();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    if (id == downloadTask.getId()) {
                        return music;
                    }
                }
            }
        }
        return null;
    }
    // youtube import
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the import manager along with this fragment. Picking
        // out its own request codes is left to that manager.
        YoutubeImportManager.getInstance().onActivityResult(requestCode, resultCode,data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to LikingMusicPermissions, which acts only on request code 5.
        LikingMusicPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void startYoutubeImport() {
        // The importing flag stops a second import from starting while one is running. The pending
        // flag is cleared before startImport is called.
        if (!YoutubeImportManager.getInstance().getImporting()) {
            YoutubeImportManager.getInstance().setImporting(true);
            YoutubeImportManager.getInstance().setPendingImport(false);
            YoutubeImportManager.getInstance().startImport(this) ;
        }
    }

    public void requestAccountPermission() {
        // Called when a rationale should be shown. The helper shows its account dialog, and the
        // runnable then repeats the check-or-request step.
        PermissionHelper.requestPermissionThen(getActivity(), R.string.permission_dialog_account, new Runnable() {
            @Override
            public void run() {
                LikingMusicPermissions.requestAccount(LikingMusicFragment.this);
            }
        });
    }

    public void showPermissionDenied() {
        // Called when Android will no longer show a rationale after a denial. The user is sent to
        // the account permission dialog without a retry callback.
        PermissionHelper.requestPermission(getActivity(), R.string.permission_dialog_account);
    }

    /**
     * Hides the import banner whenever a HideImportBannerEvent arrives on the bus.
     */
    @Subscribe
    public void onEvent(HideImportBannerEvent event) {
        // Lets other screens hide this banner by posting the event, without setting the close
        // preference that onClick sets.
        this.hideYoutubeImportBanner();
    }

    private void hideYoutubeImportBanner() {
        binding.includedLoading.getRoot().setVisibility(View.GONE);
        binding.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBindingDied(ComponentName name) {
    }

    /**
     * Once the download service connects, a batched refresh runs so that rows and ivPlay show the
     * state of tasks that already exist.
     */
    private DownloadServiceListener downloadListener = new DownloadServiceListener() {
        @Override
        public void onConnected() {
            LikingMusicFragment.this.onStatusChanged();
        }

        @Override
        public void onDisconnected() {

        }
    };
}
