/*
 * Shows music search results from one source in a paged list adapter. The isYoutube flag picks the
 * YouTube or SoundCloud adapter and the analytics event. search() empties the list on a refresh
 * and asks the MusicPresenter for a page. The presenter answers through the MusicView callbacks,
 * which map onto the adapter's load-more states and three overlay layouts. Tapping an item plays
 * or opens the track; its child buttons favorite it, download it after a storage permission check,
 * or open a popup menu. The list is redrawn on StateChangeObservable updates, observed from
 * initView until onDestroy, and on EventSubscriber events.
 */
package free.music.streaming.freemusic.tube.cloud.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.common.event.EventBusHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.event.PlayMusicEvent;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.main.fragment.PlayListSelectFragment;
import free.music.streaming.freemusic.tube.cloud.enums.MenuAction;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.search.adapter.SoundCloudSearchAdapter;
import free.music.streaming.freemusic.tube.cloud.search.adapter.YoutubeSearchAdapter;
import free.music.streaming.freemusic.tube.cloud.search.contract.SearchMusicContract;
import free.music.streaming.freemusic.tube.cloud.dialog.PopupMenuUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.ShareUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.account.StateChangeObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMusicResultFragment extends SearchResultBaseFragment implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SearchMusicContract.MusicView, Observer {

    /**
     * Track waiting for the storage permission flow before addLikeMusic downloads it; null until a
     * like button is tapped.
     */
    private Music likeMusic;
    /**
     * Backing list handed to the adapter built in showError.
     */
    private List<Music> musicList = new ArrayList<>();
    private SearchMusicContract.MusicPresenter presenter;

    /**
     * The source flag is stored in the fragment arguments under KEY_IS_YOUTUBE rather than in a
     * field, so it is kept when the fragment is recreated.
     */
    public static SearchMusicResultFragment newInstance(boolean isYoutube) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_YOUTUBE", isYoutube);
        SearchMusicResultFragment fragment = new SearchMusicResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        StateChangeObservable.getInstance().addObserver(this);
    }

    @Override
    protected BaseQuickAdapter showError() {
        // The adapter type follows the source; both use the same item layout and share musicList.
        if (isYoutube) {
            return new YoutubeSearchAdapter(R.layout.search_result_item, musicList);
        }
        return new SoundCloudSearchAdapter(R.layout.search_result_item, musicList);
    }

    @Override
    public void search(boolean isRefresh, String keyword) {
        // An empty or null keyword is ignored without clearing the list or logging anything.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Cached so that loadData and load-more requests reuse it.
        this.keyword = keyword;

        // A refresh empties the adapter before the request, so old results are not shown while the
        // new first page loads.
        if (isRefresh) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        presenter.showResult(isRefresh, keyword);
        // After the request is started, an analytics event is logged whose name differs between
        // the two sources.
        if (isYoutube) {
            com.android.business.analytics.EventTracker.logEvent(getAppContext(), "搜索YT");
        } else {
            com.android.business.analytics.EventTracker.logEvent(getAppContext(), "搜索SC");
        }
    }

    @Override
    protected void loadData() {
        // Reruns the cached keyword as a fresh search; if none is cached, search() returns without
        // doing anything.
        search(true, keyword);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page for the cached keyword without clearing; the presenter replies
        // through showMusics, showEmpty or showRefreshing.
        presenter.showResult(false, keyword);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored until playService is available.
        if (playService != null) {
            hideSoftInput();
            Music music = (Music) this.adapter.getData().get(position);

            // A playable track is inserted before the current one and a PlayMusicEvent is posted;
            // any other track is opened as a YouTube watch page built from its path.
            if (MusicUtils.isPlayable(music)) {
                playService.insertBeforeCurrent(music);
                EventBusHelper.getInstance().post(new PlayMusicEvent());
            } else {
                Navigator.openYoutubePlaylist(getActivity(), "https://m.youtube.com/watch?v=" + music.getPath());
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Music music = (Music) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.search_result_item_favorite:
                // Flips the track's stored state in DataStoreManager, then calls
                // MusicUtils.toggleFavorite, then redraws so the icon reflects the change.
                if (DataStoreManager.getInstance().containsMusic(music)) {
                    DataStoreManager.getInstance().removeMusic(music);
                } else {
                    DataStoreManager.getInstance().addMusic(music);
                }
                MusicUtils.toggleFavorite(music);
                this.adapter.notifyDataSetChanged();
                break;
            case R.id.search_result_item_like:
                // The track is remembered because the permission request completes later and
                // addLikeMusic then needs it.
                likeMusic = music;
                SearchMusicPermissionHelper.requestStoragePermission(this);
                break;
            case R.id.search_result_item_more:
                PopupMenu popupMenu = PopupMenuUtils.createPopupMenu(getActivity(), view);
                Menu menu = popupMenu.getMenu();
                // Play next is offered only for playable tracks; the playlist and share entries
                // are added for every track.
                if (MusicUtils.isPlayable(music)) {
                    menu.add(MenuAction.PLAY_NEXT.titleId).setIcon(MenuAction.PLAY_NEXT.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Each menu listener returns false, leaving the click unconsumed.
                            playService.playNext(music);
                            return false;
                        }
                    });
                }
                menu.add(MenuAction.ADD_PLAY_LIST.titleId).setIcon(MenuAction.ADD_PLAY_LIST.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Navigator.openFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.createSingleArguments(music));
                        return false;
                    }
                });
                menu.add(MenuAction.SHARE.titleId).setIcon(MenuAction.SHARE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Shares the app's share text, not anything about the selected track.
                        ShareUtils.shareText(getActivity(), getString(R.string.app_share_content, "https://share.example/app"));
                        return false;
                    }
                });
                popupMenu.show();
                break;
        }
    }

    /**
     * Starts the download of the remembered track; does nothing if no like button has been tapped
     * yet.
     */
    public void addLikeMusic() {
        if (likeMusic == null) {
            return;
        }
        MusicDownloadManager.getInstance().startDownload(getActivity(), likeMusic);
    }

    public void requestStoragePermission() {
        // Shows the storage rationale through PermissionHelper, then runs the request again
        // through SearchMusicPermissionHelper.
        PermissionHelper.requestPermissionThen(getActivity(), R.string.permission_dialog_storage_content, new Runnable() {
            @Override
            public void run() {
                SearchMusicPermissionHelper.requestStoragePermission(SearchMusicResultFragment.this);
            }
        });
    }

    public void showStoragePermissionDialog() {
        // Shows the storage permission dialog with no follow-up action.
        PermissionHelper.requestPermission(getActivity(), R.string.permission_dialog_storage_content);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the request code and grant results to SearchMusicPermissionHelper for handling.
        SearchMusicPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void setPresenter(SearchMusicContract.MusicPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * MusicSearchPresenter calls this for a non-empty later page, so the songs are appended to the
     * current list.
     */
    @Override
    public void showMusics(List<Music> musicList) {
        adapter.addData(musicList);
    }

    /**
     * MusicSearchPresenter calls this for a non-empty refresh, so the whole list is replaced.
     */
    @Override
    public void appendMusics(List<Music> musicList) {
        adapter.replaceData(musicList);
    }

    /**
     * Called after a later page fails, putting the load-more footer into its failed state.
     */
    @Override
    public void showRefreshing() {
        adapter.loadMoreFail();
    }

    /**
     * Called after a later page arrives, marking that load as done so another load-more can fire.
     */
    @Override
    public void hideRefreshing() {
        adapter.loadMoreComplete();
    }

    /**
     * Called when a later page comes back empty, ending paging.
     */
    @Override
    public void showEmpty() {
        adapter.loadMoreEnd();
    }

    @Override
    public void showProgress(boolean visible) {
        // Toggles the no-network layout; the presenter shows it when offline or when a refresh
        // fails.
        binding.noNetworkLayout.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadMore(boolean visible) {
        // Toggles the loading spinner that the presenter shows while a refresh is running.
        binding.loadingLayout.loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRefreshing(boolean visible) {
        // Toggles the no-songs layout; the presenter shows it when a refresh returns nothing.
        binding.noSongsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Redraws all rows on the main thread whenever an EventSubscriber event is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSubscriber event) {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with addObserver in initView so the singleton observable stops holding this
        // fragment.
        StateChangeObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only StateChangeObservable notifications cause a redraw, and only once the adapter
        // exists.
        if (o == null || !(o instanceof StateChangeObservable)) {
            return;
        }
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }
}
