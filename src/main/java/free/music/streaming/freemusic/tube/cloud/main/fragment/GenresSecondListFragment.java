/*
 * Shows the genres of one GenresFirstType as a single-column list and opens the expanded play-list
 * grid for the genre that is tapped. onCreate reads the type from the DATA argument and builds its
 * pager. initView fills the adapter straight from the type's own genre list. Further pages are
 * requested only by the load-more footer. That footer runs loadData through an ApiSubscriber that
 * appends rows, ends or fails the footer, and updates the spinner and empty views.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.business.subscriber.ApiSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.AppLoadMoreView;
import free.music.streaming.freemusic.tube.cloud.binding.ToolbarRecyclerBinding;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirst;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirstType;
import free.music.streaming.freemusic.tube.cloud.main.playlist.GenresFirstTypePager;
import free.music.streaming.freemusic.tube.cloud.main.adapter.GenresSecondListAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;

import java.util.ArrayList;

public class GenresSecondListFragment extends BaseFragment<ToolbarRecyclerBinding>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Pager used for footer-triggered requests; when hasMore is false the footer is ended without
     * a request.
     */
    private GenresFirstTypePager dataSource;
    private GenresSecondListAdapter adapter;
    private GenresFirstType genreType;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        themeEnabled = true;
        Bundle arguments = getArguments();
        // Missing arguments pop the fragment and leave genreType and dataSource null.
        if (arguments == null) {
            pop();
            return;
        }
        genreType = (GenresFirstType) arguments.getParcelable("DATA");
        dataSource = new GenresFirstTypePager(genreType);

    }

    @Override
    protected void initView() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenresSecondListFragment.this.pop();
            }
        });
        binding.toolbar.setTitle(R.string.genres_title);

        adapter = new GenresSecondListAdapter();
        adapter.setOnItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAppContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.setOnLoadMoreListener(this, binding.recyclerView);

        // The first rows come from the parcelled type rather than a request, so no spinner or
        // empty view is shown here.
        adapter.replaceData(genreType.getGenres());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        GenresFirst genres = this.adapter.getData().get(i);
        // Opens the expanded grid for the genre at row i of this fragment's adapter.
        Navigator.openGenresSecondExpand(getActivity(), genres);
    }

    @Override
    public void onLoadMoreRequested() {
        loadData(false);
    }


    /**
     * When fromStart is true, rows are cleared and the spinner is shown; load-more passes false
     * and keeps the rows already shown.
     */
    private void loadData(boolean fromStart) {
        if (!dataSource.hasMore()) {
            // For example, 4 rows gives loadMoreEnd(true) and 12 rows gives false.
            this.adapter.loadMoreEnd(adapter.getItemCount() <= 5);
            return;
        }
        if (fromStart) {
            this.adapter.getData().clear();
            binding.commonLoadingLayout.loadingView.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.emptyImage.setVisibility(View.GONE);
        }
        dataSource.loadPage().subscribe(new ApiSubscriber<ArrayList<GenresFirst>>() {
            @Override
            public void onNext(ArrayList<GenresFirst> list) {
                super.onNext(list);
                // A null or empty page ends paging instead of adding rows.
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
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
                // On error the footer switches to retry if a load-more was running. onCompleted then hides
                // the spinner and updates the empty views.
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
