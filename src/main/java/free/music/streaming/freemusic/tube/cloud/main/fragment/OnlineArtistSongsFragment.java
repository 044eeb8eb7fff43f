/*
 * Pages through one artist's songs. The artist is read from the "DATA" argument and passed to
 * ArtistSongPresenter in onCreate. initView requests the first page, and the adapter's load-more
 * callback requests each later one through the same presenter call. The presenter answers through
 * showSongs (append a page or end paging), showError (mark a failed page) and hideLoading (hide
 * the spinner and decide the empty view). A row tap or play-all hands the start position and the
 * whole loaded list to the presenter, but only while playService is connected. The download button
 * follows AppPrefs and hands storage checks to OnlineArtistSongsPermissions.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerFragment;
import android.support.v7.widget.DividerItemDecoration;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.AppLoadMoreView;
import free.music.streaming.freemusic.tube.cloud.binding.PlayAllListBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.MusicEntity;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtist;
import free.music.streaming.freemusic.tube.cloud.main.adapter.LocalMusicAdapter;
import free.music.streaming.freemusic.tube.cloud.main.playlist.ArtistSongContract;
import free.music.streaming.freemusic.tube.cloud.main.playlist.ArtistSongPresenter;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;

import java.util.List;

public class OnlineArtistSongsFragment extends BasePlayerFragment<PlayAllListBinding>
        implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        ArtistSongContract.View2 {

    private ArtistSongPresenter presenter;
    private LocalMusicAdapter adapter;
    private OnlineArtist artist;
    private MusicEntity currentEntity;

    /**
     * Stores the artist under "DATA", the key that onCreate here and OnlineArtistFragment read
     * back.
     */
    public static OnlineArtistSongsFragment newInstance(OnlineArtist artistEntity) {
        OnlineArtistSongsFragment fragment = new OnlineArtistSongsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", artistEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            artist = bundle.getParcelable("DATA");
        }
        // Built after the argument is read, so the presenter receives the artist, or null when no
        // arguments were set.
        presenter = new ArtistSongPresenter(this, artist);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_artist_songs;
    }

    @Override
    protected void initView() {
        setupClickListeners();
        setupRecyclerView();
        binding.commonLoadingLayout.loadingView.setVisibility(View.VISIBLE);
        binding.emptyView.emptyLayout.setVisibility(View.GONE);
        // Requests the first page; later pages come through onLoadMoreRequested, which makes the
        // same call.
        presenter.loadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.floating_bar:
                // Play-all starts from row 0; playSongAt returns without effect when there is no
                // item at that index.
                playSongAt(0);
                break;
            case R.id.floating_download: {
                // The permission checks and any later storage step are decided by
                // OnlineArtistSongsPermissions.
                OnlineArtistSongsPermissions.checkSongsStorage(this);
                break;
            }
        }
    }

    @Override
    public void showSongs(List<Music> musics) {
        // A non-empty page is appended and an in-progress load-more is marked complete. A null or
        // empty page calls loadMoreEnd, which stops further load-more requests.
        if (musics != null && musics.size() > 0) {
            adapter.addData(musics);
            if (adapter.isLoading())
                adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showError() {
        // Only a load-more that is in progress is marked failed. A failure on the first page
        // leaves the list empty, and hideLoading then shows the empty view.
        if (adapter.isLoading())
            adapter.loadMoreFail();
    }

    @Override
    public void hideLoading() {
        setEmptyVisible(adapter.getItemCount() <= 0);
        binding.commonLoadingLayout.loadingView.setVisibility(View.GONE);
    }

    public void onStorageGranted() {

    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMore();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions with no backing item are ignored, so a tap there starts nothing.
        MusicEntity baseMusic = this.adapter.getItem(position);
        if (baseMusic == null)
            return;
        playSongAt(position);
    }

    public void refreshCurrent() {
        if (currentEntity == null)
            return;
    }

    @Override
    public void setPresenter(ArtistSongContract.Presenter presenter) {

    }

    public void requestStoragePermission() {
        // The Runnable is handed to PermissionHelper and, when run, re-enters
        // OnlineArtistSongsPermissions.checkLocalStorage for this fragment.
        PermissionHelper.requestPermissionThen(getActivity(), R.string.permission_dialog_storage_content, new Runnable() {
            @Override
            public void run() {
                OnlineArtistSongsPermissions.checkLocalStorage(OnlineArtistSongsFragment.this);
            }
        });
    }

    public void showPermissionRationale() {
        PermissionHelper.requestPermission(getActivity(), R.string.permission_dialog_storage_content);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class sees the result first, then the storage permission handler gets the
        // request code and grant results.
        OnlineArtistSongsPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onPlayServiceConnected() {

    }

    private void setupClickListeners() {
        binding.playAllButton.setOnClickListener(this);
        binding.floatingDownloadButton.setOnClickListener(this);
        // The download button appears only when AppPrefs enables downloads.
        if(AppPrefs.isDownloadEnabled()) {
            binding.floatingDownloadButton.setVisibility(View.VISIBLE);
        } else {
            binding.floatingDownloadButton.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView() {
        adapter = new LocalMusicAdapter(R.layout.local_music_item);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setLoadMoreView(new AppLoadMoreView());
        // Load-more is tied to the RecyclerView, so scrolling to the end triggers
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Orientation 1 is vertical, so a divider is drawn between stacked rows.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
    }

    private void playSongAt(int i) {
        // Nothing happens while the playback service is not connected.
        if (playService != null) {
            MusicEntity musicEntity = adapter.getItem(i);
            if (musicEntity == null) {
                return;
            }
            // The presenter receives both the start index and the full loaded list, so playback
            // covers every fetched song beginning at that row.
            presenter.onSongsChanged(i, adapter.getData());
        }
    }

    private void setEmptyVisible(boolean visible) {
        binding.emptyView.emptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
