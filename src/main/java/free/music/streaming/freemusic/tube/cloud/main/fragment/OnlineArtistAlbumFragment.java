/*
 * Lists an online artist's albums with paged loading and lets the user open an album or toggle it
 * as a favorite. The artist travels in the arguments under "DATA", is read in onCreate and handed
 * to an ArtistAlbumPresenter. initView shows the loading view and requests the first page, and
 * each later page is requested when the adapter reaches its load-more footer. The presenter
 * answers through showAlbums, showError and hideLoading, which drive the adapter's load-more state
 * and the empty view. Favorite changes arrive as an EventBus event and repaint the list.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import android.support.v7.widget.DividerItemDecoration;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.AppLoadMoreView;
import free.music.streaming.freemusic.tube.cloud.binding.BaseLoadingListBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtist;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtistAlbum;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.main.playlist.ArtistAlbumContract;
import free.music.streaming.freemusic.tube.cloud.main.playlist.ArtistAlbumPresenter;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineArtistAlbumAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OnlineArtistAlbumFragment extends BaseFragment<BaseLoadingListBinding> implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, ArtistAlbumContract.View {

    private OnlineArtist artist;

    private ArtistAlbumPresenter presenter;
    private OnlineArtistAlbumAdapter albumAdapter;

    public static OnlineArtistAlbumFragment newInstance(OnlineArtist artist) {
        OnlineArtistAlbumFragment fragment = new OnlineArtistAlbumFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads back.
        bundle.putParcelable("DATA", artist);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the artist stays null, and the presenter is built with null.
        if (arguments != null) {
            artist = arguments.getParcelable("DATA");
        }
        presenter = new ArtistAlbumPresenter(getAppContext(), this, artist);
    }

    @Override
    protected void initView() {
        setupRecyclerView();
        // The loading view shows and the empty view stays hidden until hideLoading decides which
        // one to keep.
        binding.loadingLayout.loadingView.setVisibility(View.VISIBLE);
        binding.emptyLayout.emptyLayout.setVisibility(View.GONE);
        presenter.loadAlbums();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_artist_album;
    }

    @Override
    public void onPresenterReady(ArtistAlbumContract.Presenter presenter) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showAlbums(List<OnlineArtistAlbum> albumList) {
        // A non-empty page is appended. A null or empty page ends paging, so a result of 0 albums
        // marks that no more data exists.
        if (albumList != null && albumList.size() > 0) {
            albumAdapter.addData(albumList);
            // loadMoreComplete is needed only when a load-more request was in flight; the first
            // page arrives without one.
            if (albumAdapter.isLoading()) {
                albumAdapter.loadMoreComplete();
            }
        } else {
            albumAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showError() {
        // Only a failed page request shows the failed footer; a failure on the first load leaves
        // the footer alone here.
        if (albumAdapter.isLoading()) {
            albumAdapter.loadMoreFail();
        }
    }

    @Override
    public void hideLoading() {
        // The empty view shows when the adapter has no items once loading ends.
        showEmptyView(albumAdapter.getItemCount() <= 0);
        binding.loadingLayout.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Each further page uses the same presenter call as the first load.
        presenter.loadAlbums();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A missing item is ignored; any other item is cast to IOnlinePlayList and opened.
        if (adapter.getItem(position) == null) {
            return;
        }
        ArtistAlbumPresenter presenter = this.presenter;
        Navigator.openPlayList(getActivity(), (IOnlinePlayList) adapter.getItem(position));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_menu) {
            final Object item = adapter.getItem(position);
            if (presenter != null) {
                final IOnlinePlayList playList = (IOnlinePlayList) item;
                // Whether the album is already a favorite decides if a confirmation is needed.
                boolean contains = DataStoreManager.getInstance().containsOnlinePlayList(playList);
                if (contains) {
                    // already a favorite: confirm before removing it
                    if (DialogManager.isActivityAlive(getActivity())) {
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.play_list_cancel_favorite_tips_title)
                                .setMessage(R.string.play_list_cancel_favorite_tips_des)
                                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        presenter.toggleFavorite(playList);
                                    }
                                }).show();
                    }
                } else {
                    // Adding a favorite happens at once, with no confirmation.
                    presenter.toggleFavorite(playList);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(EventSubscriber event) {
        if (TextUtils.equals(event.getEventName(), "PLAY_LIST_FAVORITE_EVENT")) {
            // Rebinds every row so each one shows its current favorite state.
            albumAdapter.notifyDataSetChanged();
        }
    }

    private void setupRecyclerView() {
        albumAdapter = new OnlineArtistAlbumAdapter(R.layout.holder_online_artist_album);
        albumAdapter.bindToRecyclerView(binding.recyclerView);
        albumAdapter.disableLoadMoreIfNotFullPage();
        albumAdapter.setLoadMoreView(new AppLoadMoreView());
        // Load-more requests come back to onLoadMoreRequested for this recycler view.
        albumAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        albumAdapter.setOnItemClickListener(this);
        albumAdapter.setOnItemChildClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The orientation value 1 is DividerItemDecoration.VERTICAL, which draws a divider between
        // rows.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        binding.recyclerView.setAdapter(albumAdapter);
        // Enables paging after the listener and footer are in place.
        albumAdapter.setEnableLoadMore(true);
    }

    private void showEmptyView(boolean show) {
        binding.emptyLayout.emptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
