/*
 * Shows a list of top songs under a header row, filled by a presenter that calls back
 * showTopSongs, and lets the user play, favorite, download or act on each song from a popup menu.
 * Tapping a row plays it in the player service or, when MusicUtils judges it not playable, opens
 * it in the web player. Downloads go through SearchTopSongsPermissionHelper: the chosen song is
 * parked in pendingMusic, the storage permission is checked or requested, and once it is held
 * showError starts the download. Rows are redrawn when the account state observable changes, when
 * a MusicHolder event arrives and when the fragment becomes visible.
 */
package free.music.streaming.freemusic.tube.cloud.search.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.common.event.EventBusHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerFragment;
import free.music.streaming.freemusic.tube.cloud.binding.BaseRecyclerBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dialog.PopupMenuUtils;
import free.music.streaming.freemusic.tube.cloud.enums.MenuAction;
import free.music.streaming.freemusic.tube.cloud.event.TopSongPlayedEvent;
import free.music.streaming.freemusic.tube.cloud.event.MusicHolder;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.main.fragment.PlayListSelectFragment;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.ShareUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.account.StateChangeObservable;
import free.music.streaming.freemusic.tube.cloud.search.adapter.SearchTopSongsAdapter;
import free.music.streaming.freemusic.tube.cloud.search.contract.SearchTopSongsContract;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchPlaceholder;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;

public class SearchTopSongsFragment extends BasePlayerFragment<BaseRecyclerBinding>
    implements BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener,
    SearchTopSongsContract.TopSongsView,
    Observer {

    /**
     * Set through setPresenter, which must run before initView because initView asks the presenter
     * to load songs at once.
     */
    private SearchTopSongsContract.TopSongsPresenter presenter;
    private SearchTopSongsAdapter adapter;
    /**
     * The list handed to the adapter at construction; onItemClick passes this same list to the
     * player service.
     */
    private List<Music> songs = new ArrayList<>();
    /**
     * Stays hidden until the first showTopSongs call, so a list that has not loaded shows no
     * header.
     */
    private View headerView;
    /**
     * The song whose download is waiting on the storage permission; downloadWithPermission sets it
     * and showError reads it.
     */
    private Music pendingMusic;

    @Override
    protected void onPlayServiceConnected() {
    }

    @Override
    protected void initView() {
        presenter.loadTopSongs();

        adapter = new SearchTopSongsAdapter(R.layout.search_top_songs_item, songs);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        headerView = View.inflate(getActivity(), R.layout.search_top_song_header, null);
        adapter.addHeaderView(headerView);
        headerView.setVisibility(View.GONE);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        // Registered here and removed in onDestroy, so update can refresh rows while the fragment
        // is alive.
        StateChangeObservable.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StateChangeObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void setPresenter(SearchTopSongsContract.TopSongsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTopSongs(List<Music> songs) {
        adapter.replaceData(songs);
        headerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position counts data rows only, without the header, so the header count is added back
        // when notifying: with one header, data position 2 is adapter row 3.
        Music item = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_favorite:
                // Flips stored membership first, then calls MusicUtils.toggleFavorite, and redraws
                // only the tapped row.
                if (DataStoreManager.getInstance().containsMusic(item)) {
                    DataStoreManager.getInstance().removeMusic(item);
                } else {
                    DataStoreManager.getInstance().addMusic(item);
                }
                MusicUtils.toggleFavorite(item);
                SearchTopSongsFragment.this.adapter.notifyItemChanged(position + SearchTopSongsFragment.this.adapter.getHeaderLayoutCount());
                break;
            case R.id.iv_menu:
                showMusicMenu(view, item);
                break;
            case R.id.iv_like:
                downloadWithPermission(item);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a position past the end of the data, e.g. position 5 when there are 5 songs.
        if (this.adapter.getData().size() <= position) return;

        Music music = this.adapter.getData().get(position);
        // A playable song starts the player service on the whole list at this position and posts a
        // TopSongPlayedEvent; any other song opens the web player with the same position and list.
        if (MusicUtils.isPlayable(music)) {
            playService.play(songs, position);
            EventBusHelper.getInstance().post(new TopSongPlayedEvent());
        } else {
            Navigator.openWebPlayer(getActivity(), position, this.adapter.getData());
        }
    }

    @Subscribe
    public void onEvent(MusicHolder holder) {
        // The adapter exists only after initView, so an event that arrives earlier is dropped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_top_songs;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Redraws every row on becoming visible so that state changed while hidden is shown; this
        // is skipped before initView.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void downloadWithPermission(Music music) {
        this.pendingMusic = music;
        SearchTopSongsPermissionHelper.requestStoragePermission(this);
    }

    /**
     * Starts downloading pendingMusic and does nothing if no song was chosen first. The permission
     * helper calls this once the storage permission is held.
     */
    public void showError() {
        if (pendingMusic == null) return;

        MusicDownloadManager.getInstance()
            .startDownload(getActivity(), pendingMusic);
    }

    public void requestStoragePermission() {
        // The helper calls this after a denial that the system will still prompt for.
        // PermissionHelper gets the storage explanation text and a Runnable whose run goes back
        // through the helper, which checks the permission again.
        PermissionHelper.requestPermissionThen(getActivity(), R.string.permission_dialog_storage_content, new Runnable() {
            @Override
            public void run() {
                SearchTopSongsPermissionHelper.requestStoragePermission(SearchTopSongsFragment.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result is forwarded; the helper acts only on its own request code 14.
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        SearchTopSongsPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    // Called when the storage permission was denied and the system no longer asks for it
    public void showStoragePermissionRationale() {
        PermissionHelper.requestPermission(getActivity(), R.string.permission_dialog_storage_content);
    }

    public void showMusicMenu(View anchor, final Music music) {
        PopupMenu popupMenu = PopupMenuUtils.createPopupMenu(getActivity(), anchor);
        Menu menu = popupMenu.getMenu();
        // Play next is offered only for playable songs, while the playlist and share entries are
        // always added.
        if (MusicUtils.isPlayable(music)) {
            menu.add(MenuAction.PLAY_NEXT.titleId).setIcon(MenuAction.PLAY_NEXT.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            playService.playNext(music);
                            return false;
                        }
                    });
        }

        menu.add(MenuAction.ADD_PLAY_LIST.titleId).setIcon(MenuAction.ADD_PLAY_LIST.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        addToPlaylist(music);
                        return false;
                    }
                });

        menu.add(MenuAction.SHARE.titleId).setIcon(MenuAction.SHARE.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Shares the app's share text with a fixed link, not the chosen song.
                        ShareUtils.shareText(getActivity(), getString(R.string.app_share_content, "https://share.example/app"));
                        return false;
                    }
                });

        popupMenu.show();
    }

    public void addToPlaylist(Music music) {
        // Opens the playlist picker with arguments built for this single song.
        Navigator.openFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.createSingleArguments(music));
    }

    @Subscribe
    public void onEvent(SearchPlaceholder holder) {
        // A SearchPlaceholder event opens the search screen with no arguments.
        Navigator.openFragment(getActivity(), SearchFragment.class, null);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Refreshes all rows, but only for changes coming from StateChangeObservable and only once
        // the adapter exists.
        if (o != null && o instanceof StateChangeObservable && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
