/*
 * Lists the play lists of one genre in a two-column grid with paged loading. A row click opens the
 * play list, and a click on a row's child view toggles its playback. onCreate reads the genre and
 * builds its pager; initView sets the title and adapter and loads the first page. Each page goes
 * through an ApiSubscriber that appends rows and drives the load-more footer, then hides the
 * spinner and shows the empty view when there are no rows. Play service callbacks refresh the
 * playing indicator so the rows match current playback.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.android.business.subscriber.ApiSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerFragment;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.AppLoadMoreView;
import free.music.streaming.freemusic.tube.cloud.binding.ToolbarRecyclerBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirst;
import free.music.streaming.freemusic.tube.cloud.data.GenresPlayList;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.loader.GenresPlayListSource;
import free.music.streaming.freemusic.tube.cloud.main.playlist.GenresPlayListPager;
import free.music.streaming.freemusic.tube.cloud.main.adapter.GenresSecondExpandListAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;

import java.util.ArrayList;

public class GenresSecondExpandListFragment extends BasePlayerFragment<ToolbarRecyclerBinding> implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Pager over the genre's play lists; its hasMore decides whether another request is made.
     */
    private GenresPlayListPager dataSource;
    private GenresSecondExpandListAdapter adapter;
    /**
     * Genre passed under KEY_LIST_CONTENT_ACTIVITY, whose name becomes the toolbar title.
     */
    private GenresFirst genre;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        themeEnabled = true;
        Bundle arguments = getArguments();
        // Missing arguments pop the fragment and leave genre and dataSource null.
        if (arguments == null) {
            pop();
            return;
        }
        genre = arguments.getParcelable("KEY_LIST_CONTENT_ACTIVITY");
        dataSource = new GenresPlayListPager(genre);
    }

    @Override
    protected void initView() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenresSecondExpandListFragment.this.pop();
            }
        });
        binding.toolbar.setTitle(genre.getName());

        // Starts with no data; rows arrive only through loadData.
        adapter = new GenresSecondExpandListAdapter(null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        loadData(true);
    }

    @Override
    public void onPlayStateChanged() {
        showError();
    }

    @Override
    public void onPlayListChanged() {
        showError();
    }

    @Override
    public void onMusicChanged(Music music) {

    }

    /**
     * The play list contents changed, so every row is rebound, not only the indicator.
     */
    @Override
    public void onPlayListUpdated() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onVisible() {
        super.onVisible();
        showError();
    }

    @Override
    protected void onPlayServiceConnected() {

    }

    private void loadData(boolean firstLoad) {
        // With no pages left the footer is ended, and true is passed when 5 or fewer rows are
        // shown. For example, 3 rows gives loadMoreEnd(true) and 8 rows gives false.
        if (!dataSource.hasMore()) {
            adapter.loadMoreEnd(adapter.getItemCount() <= 5);
            return;
        }
        // A first load clears old rows and shows the spinner, hiding any empty views left from
        // before.
        if (firstLoad) {
            adapter.getData().clear();
            binding.commonLoadingLayout.loadingView.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.emptyImage.setVisibility(View.GONE);
        }
        dataSource.loadPage().subscribe(new ApiSubscriber<ArrayList<GenresPlayList>>() {
            @Override
            public void onNext(ArrayList<GenresPlayList> list) {
                super.onNext(list);
                // A null or empty page ends paging instead of adding rows.
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    showError();
                    // Only a load started by the footer is marked complete here.
                    if (adapter.isLoading()) {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }


            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // Puts the footer into its retry state if a load-more was running. onCompleted is then
                // called directly so the spinner is hidden on error too.
                if (adapter.isLoading()) {
                    adapter.loadMoreFail();
                }
                adapter.notifyDataSetChanged();
                onCompleted();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Skips view updates once the fragment is no longer added, since the response can
                // arrive after it has left.
                if (!isAdded()) {
                    return;
                }
                binding.commonLoadingLayout.loadingView.setVisibility(View.GONE);
                showEmptyState(adapter.getData().isEmpty());
            }
        });

    }


    /**
     * Only refreshes the playing indicator on rows. It runs when a page of rows is added, when
     * the play state or play list changes and when the fragment becomes visible.
     */
    private void showError() {
        if (adapter != null) {
            adapter.refreshPlayingIndicator();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Uses row i of this fragment's adapter, not the adapter parameter.
        Navigator.openPlayList(getActivity(), (IPlayList) this.adapter.getData().get(i));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Without a connected play service the click does nothing.
        if (playService == null) {
            return;
        }
        GenresPlayList playList = this.adapter.getData().get(i);
        // A selected child view marks the row as playing, so the click pauses it.
        if (view.isSelected()) {
            stopPlayback();
        } else {
            String playingListId = AppPrefs.getPlayingListId();
            if (playList != null) {
                // For the list already recorded as playing, an active float player makes the click
                // pause, otherwise playback resumes. A different list starts playing through a new
                // GenresPlayListSource built from the row.
                if (TextUtils.equals(playingListId, playList.getPlayingListId())) {
                    if (FloatPlayerManager.getInstance().isActive()) {
                       stopPlayback();
                    } else {
                        playService.resume();
                    }
                } else {
                    playService.play(new GenresPlayListSource(playList), null, 0);
                }
            }
        }
    }

    private void stopPlayback() {
        if(playService!=null) {
            playService.pause();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }

    protected void showEmptyState(boolean showEmpty) {
        if (showEmpty) {
            // Network type 0 selects ic_no_network; any other value selects ic_no_songs.
            if (NetworkUtils.getNetworkType(getAppContext()) == 0) {
                binding.emptyImage.setImageResource(R.drawable.ic_no_network);
            } else {
                binding.emptyImage.setImageResource(R.drawable.ic_no_songs);
            }
            binding.emptyImage.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyImage.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_sencond_list;
    }

}
