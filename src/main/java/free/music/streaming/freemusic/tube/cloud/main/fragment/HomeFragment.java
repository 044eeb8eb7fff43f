/*
 * Shows the online home feed in one RecyclerView and turns taps on its rows into playback,
 * favorites, downloads and track menus. initView builds a HomePresenter, registers with
 * StateChangeObservable and starts a load; the presenter answers through showItems or showError,
 * and tapping the empty layout loads again. Playback callbacks, the play-service connection and
 * favorite events all go to the adapter, so the play and favorite icons follow the service. A
 * download goes through pendingMusic: downloadMusic stores the track, HomePermissions checks
 * storage access, and downloadPendingMusic hands that stored track to MusicDownloadManager.
 * onDestroy removes the observer registration made in initView and destroys the presenter.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.common.event.EventBusHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerFragment;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentHomeBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtist;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.dialog.PopupMenuUtils;
import free.music.streaming.freemusic.tube.cloud.enums.MenuAction;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.event.HomeDataLoadedEvent;
import free.music.streaming.freemusic.tube.cloud.event.DailyMusicPlayEvent;
import free.music.streaming.freemusic.tube.cloud.loader.CustomPlayListMusicLoader;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListSourceFactory;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineArtistAdapter;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineCommonItemAdapter;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineDailyItemAdapter;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineMusicAdapter;
import free.music.streaming.freemusic.tube.cloud.main.adapter.RecommendationItemAdapter;
import free.music.streaming.freemusic.tube.cloud.main.playlist.HomeContract;
import free.music.streaming.freemusic.tube.cloud.main.playlist.HomePresenter;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.ShareUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.TextFormatUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.account.StateChangeObservable;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;
import free.music.streaming.freemusic.tube.cloud.widget.FloatLikeView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BasePlayerFragment<FragmentHomeBinding> implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, HomeContract.HomeView, Observer {

    /**
     * Created in initView and released in onDestroy; the presenter passed to setPresenter is
     * ignored, so this is the only reference used.
     */
    private HomeContract.Presenter presenter;
    /**
     * Adapter bound to the feed's RecyclerView; it receives this fragment as both item and child
     * click listener.
     */
    private OnlineMusicAdapter musicAdapter;

    /**
     * Track waiting on the storage check; downloadMusic sets it and downloadPendingMusic reads it,
     * so a second tap before the download starts replaces the first track.
     */
    private Music pendingMusic;

    /**
     * Taken from MainActivity, so the cast in initView needs this fragment to be hosted there; it
     * is hidden when the list scrolls down.
     */
    private FloatLikeView floatLikeView;

    /**
     * One-shot flag read in setUserVisibleHint: when true it is cleared and a full redraw of the
     * list is posted.
     */
    private boolean needsRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // The presenter must exist before loadData calls presenter.load(), and initRecyclerView
        // must bind musicAdapter before results can reach showItems.
        presenter = new HomePresenter(getAppContext(), this);
        binding.emptyLayout.setOnClickListener(this);
        floatLikeView = ((MainActivity) getActivity()).getFloatLikeView();
        // Registered here and removed in onDestroy; every notification reaches update, which
        // redraws the whole feed.
        StateChangeObservable.getInstance().addObserver(this);
        initRecyclerView();
        loadData();
    }

    /**
     * Starts the download of the track that downloadMusic stored most recently.
     */
    public void downloadPendingMusic() {
        MusicDownloadManager.getInstance().startDownload(getActivity(), pendingMusic);
    }

    /**
     * Asks for storage access through PermissionHelper, and the callback enters
     * HomePermissions.checkStorage again for this fragment.
     */
    public void requestStoragePermission() {
        PermissionHelper.requestPermissionThen(getActivity(), R.string.permission_dialog_storage_content, new Runnable() {
            @Override
            public void run() {
                HomePermissions.checkStorage(HomeFragment.this);
            }
        });
    }

    /**
     * Requests storage permission with the same explanation text but has no follow-up callback.
     */
    public void showStoragePermissionDialog() {
        PermissionHelper.requestPermission(getActivity(), R.string.permission_dialog_storage_content);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to HomePermissions so the storage flow can continue after the system
        // dialog.
        HomePermissions.handleStorageResult(this, requestCode, grantResults);
    }

    @Override
    public void showItems(List<MultiItemEntity> onlineInfoList) {
        // Replaces the whole feed, hides the spinner, and then posts HomeDataLoadedEvent so other
        // subscribers know the feed has data.
        musicAdapter.replaceData(onlineInfoList);
        binding.loadingLayout.loadingView.setVisibility(View.GONE);
        EventBusHelper.getInstance().post(new HomeDataLoadedEvent());
    }

    /**
     * Left empty because the presenter is built in initView.
     */
    @Override
    public void setPresenter(HomeContract.Presenter presenter) {

    }

    @Override
    public void showError(String title) {
        // Hides the spinner and shows the empty layout, which onClick treats as a retry button;
        // the replace word inside the empty message is highlighted at 14dp in the primary color.
        binding.loadingLayout.loadingView.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        String source = getString(R.string.play_list_online_empty);
        String matchWord = getString(R.string.play_list_online_empty_replace);
        binding.tvEmpty.setText(TextFormatUtils.
                highlightText(source, matchWord,
                        DisplayUtils.dpToPx(14.0F),
                        ContextCompat.getColor(getAppContext(), R.color.colorPrimary), 34));
    }

    @Override
    public void refresh() {
        if (musicAdapter != null) {
            // Rebinds only the row at position 2 with payload 1, which is a partial update instead
            // of a full rebind.
            musicAdapter.notifyItemChanged(2, 1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pending redraw runs on any visibility change, visible or not, and is posted to the
        // root view so notifyDataSetChanged runs on a later main-thread pass and not inside this
        // callback.
        if (needsRefresh) {
            needsRefresh = false;
            if (!isDetached()) {
                binding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        if (musicAdapter != null) {
                            musicAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onPlayServiceConnected() {
        // Once the play service binds, the adapter re-reads which item is playing.
        if (musicAdapter != null) {
            musicAdapter.refreshPlayingState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // java.util.Observable keeps every registered observer, so the fragment has to leave the
        // singleton here.
        StateChangeObservable.getInstance().deleteObserver(this);
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only daily-song taps are handled: a playable track goes to the play service with the
        // whole daily list and the tapped position, and any other track opens the web player at
        // that position.
        if (adapter instanceof OnlineDailyItemAdapter) {
            // With no bound service the tap is dropped, even for tracks that would open the web
            // player.
            if (playService == null) {
                return;
            }
            OnlineDailyItemAdapter item = (OnlineDailyItemAdapter) adapter;
            if (MusicUtils.isPlayable(item.getData().get(position))) {
                playService.play(null, item.getData(), position);
                EventBusHelper.getInstance().post(new DailyMusicPlayEvent());
            } else {
                Navigator.openWebPlayer(getActivity(), position, item.getData());
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends child-view taps by adapter type: playlist, recommendation and artist cards all go
        // through onPlayListClick, while daily-song rows handle their like, favorite, menu and
        // play buttons here.
        if (adapter instanceof OnlineCommonItemAdapter) {
            OnlineCommonItemAdapter commonAdapter = (OnlineCommonItemAdapter) adapter;
            OnlineSecondType item = commonAdapter.getData().get(position);
            // Only the first playlist of the item is played, and the item's custom flag picks the
            // loader.
            onPlayListClick(view, item.getPlayListData().get(0), item.isCustom());
        } else if (adapter instanceof RecommendationItemAdapter) {
            RecommendationItemAdapter commonAdapter = (RecommendationItemAdapter) adapter;
            PlayListData item = commonAdapter.getData().get(position);
            onPlayListClick(view, item, false);
        } else if (adapter instanceof OnlineArtistAdapter) {
            OnlineArtistAdapter commonAdapter = (OnlineArtistAdapter) adapter;
            OnlineArtist item = commonAdapter.getData().get(position);
            onPlayListClick(view, item, false);
        } else if (adapter instanceof OnlineDailyItemAdapter) {
            OnlineDailyItemAdapter musicAdapter = (OnlineDailyItemAdapter) adapter;
            // The like button starts a download through the storage-permission path in
            // downloadMusic.
            if (view.getId() == R.id.ib_like) {
                Music item = musicAdapter.getData().get(position);
                downloadMusic(item);
            }
            if (view.getId() == R.id.iv_favorite) {
                Music item = musicAdapter.getData().get(position);
                // Toggles the stored favorite, removing the track if it is already kept and adding
                // it otherwise, then calls MusicUtils.toggleFavorite on the same track.
                if (DataStoreManager.getInstance().containsMusic(item)) {
                    DataStoreManager.getInstance().removeMusic(item);
                } else {
                    DataStoreManager.getInstance().addMusic(item);
                }
                MusicUtils.toggleFavorite(item);
            } else if (view.getId() == R.id.ib_menu) {
                Music item = musicAdapter.getData().get(position);
                showMusicMenu(view, item);
            } else if (view.getId() == R.id.iv_play) {
                if (playService == null) {
                    return;
                }
                // A selected play button pauses playback.
                if (view.isSelected()) {
                    pausePlayer();
                } else {
                    // Compares the saved playing-list id with the first track's list id; an empty
                    // list gives null, and TextUtils.equals(null, null) is true, so that case
                    // matches only when no list id is saved.
                    String currentPlayingListId = AppPrefs.getPlayingListId();
                    List<Music> data = musicAdapter.getData();
                    String newListId = data.size() > 0 ? data.get(0).getPlayingListId() : null;
                    if (TextUtils.equals(currentPlayingListId, newListId)) {
                        // Same list: an active floating player is paused, otherwise playback
                        // resumes.
                        if (FloatPlayerManager.getInstance().isActive()) {
                            pausePlayer();
                        } else {
                            playService.resume();
                        }
                    } else {
                        // Different list: plays the adapter's playlist source from the tapped
                        // position and refreshes the play icons at once.
                        playService.play(musicAdapter.getPlayListSource(), musicAdapter.getData(), position);
                        refreshAdapter();
                    }
                }
            }
        }
    }

    @Override
    public void onMusicChanged(Music music) {
        // Each playback callback refreshes the adapter's playing state so the play buttons match
        // the service.
        super.onMusicChanged(music);
        refreshAdapter();
    }

    @Override
    public void onPlayStarted() {
        super.onPlayStarted();
        refreshAdapter();
    }

    @Override
    public void onPlayPaused() {
        super.onPlayPaused();
        refreshAdapter();
    }

    @Override
    public void onPlayStopped() {
        super.onPlayStopped();
        refreshAdapter();
    }

    @Override
    @Subscribe
    public void onEvent(String event) {
        // String bus events start or stop the presenter's periodic refresh and are ignored until
        // the fragment is added and the presenter exists.
        if (!isAdded()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        if (event == null) {
            return;
        }
        switch (event) {
            case "START_ONLINE_BANNER_TIMER":
                presenter.startRefresh();
                break;
            case "STOP_ONLINE_BANNER_TIMER":
                presenter.stopRefresh();
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(EventSubscriber event) {
        // A favorite change made elsewhere reloads the daily songs so their favorite icons update.
        if (musicAdapter == null) {
            return;
        }
        if (TextUtils.equals(event.getEventName(), "MUSIC_FAVORITE_EVENT")) {
            musicAdapter.refreshDailySongs();
        }
    }

    private void showMusicMenu(View view, final Music music) {
        // A new popup is built on each tap; play-next appears only for playable tracks, while
        // add-to-playlist and share are always added.
        PopupMenu popupMenu = PopupMenuUtils.createPopupMenu(getActivity(), view);
        Menu menu = popupMenu.getMenu();
        if (MusicUtils.isPlayable(music)) {
            menu.add(MenuAction.PLAY_NEXT.titleId)
                    .setIcon(MenuAction.PLAY_NEXT.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // The service can be gone by the time the menu is tapped, so it is
                            // checked again here.
                            if (playService != null) {
                                playService.playNext(music);
                            }
                            // Returning false leaves the click unconsumed for the menu's default
                            // handling.
                            return false;
                        }
                    });
        }
        menu.add(MenuAction.ADD_PLAY_LIST.titleId)
                .setIcon(MenuAction.ADD_PLAY_LIST.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Navigator.openFragment(getActivity(), PlayListSelectFragment.class,
                                PlayListSelectFragment.createSingleArguments(music));
                        return false;
                    }
                });
        menu.add(MenuAction.SHARE.titleId)
                .setIcon(MenuAction.SHARE.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Shares the fixed app share text, not the selected track.
                        ShareUtils.shareText(getActivity(), getString(R.string.app_share_content, "https://link.example/app"));
                        return false;
                    }
                });

        popupMenu.show();
    }

    /**
     * 下载音乐
     * @param music 要下载的歌曲
     */
    private void downloadMusic(Music music) {
        // Stored so downloadPendingMusic can pick it up once HomePermissions has finished its
        // check.
        this.pendingMusic = music;
        HomePermissions.checkStorage(this);
    }

    private void initRecyclerView() {
        // Starts with no data; showItems fills it.
        musicAdapter = new OnlineMusicAdapter(null);
        musicAdapter.bindToRecyclerView(binding.recyclerView);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(musicAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) hide the floating like view, and scrolling up
                // does not show it again here.
                if (dy > 0) {
                    if (floatLikeView != null && !floatLikeView.isHidden()) {
                        floatLikeView.hide();
                    }
                }
            }
        });
    }

    private void loadData() {
        // Shows the spinner and hides the empty layout after asking the presenter to load;
        // showItems or showError change these views again when the result arrives.
        presenter.load();
        binding.loadingLayout.loadingView.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * 播放我的列表
     * @param data playListData 数据
     * @param isCustom 是否为自定义
     */
    public void onPlayListClick(View view, IOnlinePlayList data, boolean isCustom) {
        // Follows the same steps as the daily-row play button: a selected view pauses, the same
        // list resumes or pauses, and a new list starts playing.
        if (playService == null) {
            return;
        }
        if (view.isSelected()) {
            pausePlayer();
        } else {
            String currentPlayingListId = AppPrefs.getPlayingListId();
            // A null playlist gives nothing to do once the selected check has passed.
            String newListId = data != null ? data.getPlayingListId() : null;
            if (data != null) {
                if (TextUtils.equals(currentPlayingListId, newListId)) {
                    if (FloatPlayerManager.getInstance().isActive()) {
                        pausePlayer();
                    } else {
                        playService.resume();
                    }
                } else {
                    // Custom playlists load through CustomPlayListMusicLoader and the others get a
                    // source from PlayListSourceFactory; a null track list and position 0 are
                    // passed.
                    playService.play(isCustom ? new CustomPlayListMusicLoader(data) :
                            PlayListSourceFactory.createSource(data), null, 0);
                }
            }
        }
    }

    private void pausePlayer() {
        // Pause that checks for a bound service, used by every pause path in the fragment.
        if (playService != null) {
            playService.pause();
        }
    }

    private void refreshAdapter() {
        if (musicAdapter != null) {
            // Re-reads the playing item so icons follow play, pause, stop and track changes.
            musicAdapter.refreshPlayingState();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the empty layout gets this listener in initView, and tapping it retries the load.
        if (v.getId() == R.id.empty_layout) {
            loadData();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any StateChangeObservable notification redraws the whole feed; the argument is not read.
        if (o != null && o instanceof StateChangeObservable) {
            if (musicAdapter != null) {
                musicAdapter.notifyDataSetChanged();
            }
        }
    }
}
