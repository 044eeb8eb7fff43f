/*
 * Shows recommended genre entries in a two-column grid on the search page and routes taps to the
 * matching screen. Genre results arrive as OnlineGenresResult events on the main thread. The
 * presenter turns each result into SearchParams rows, which replace the adapter's data. A tap on a
 * row branches on the row's mode. A tap on the top edit background, or an OpenSearchEvent, opens
 * SearchFragment.
 */
package free.music.streaming.freemusic.tube.cloud.search.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.android.business.analytics.EventTracker;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.BaseSearchRecommendBinding;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.event.OnlineGenresResult;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.search.contract.SearchGenresContract;
import free.music.streaming.freemusic.tube.cloud.search.adapter.SearchRecommendAdapter;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchParams;
import free.music.streaming.freemusic.tube.cloud.search.model.OpenSearchEvent;
import free.music.streaming.freemusic.tube.cloud.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchRecommendFragment extends BaseFragment<BaseSearchRecommendBinding>
		implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, SearchGenresContract.GenresView {

	/**
	 * Starts empty and is handed to the adapter; incoming results replace the adapter's data.
	 */
	private List<SearchParams> genres = new ArrayList<>();

	private SearchRecommendAdapter adapter;
	/**
	 * Set by setPresenter. showGenres dereferences it without a check, so it must be set before
	 * any OnlineGenresResult arrives.
	 */
	private SearchGenresContract.GenresPresenter presenter;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_search_recommend;
	}

	@Override
	protected void initView() {
		// Setup runs only while adapter is null, so the layout manager, the 16 dp spacing
		// decoration and the listeners are added once per fragment instance.
		if (adapter == null) {
			binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
			binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtils.dpToPx(16.0F), true));
			adapter = new SearchRecommendAdapter(R.layout.search_recommend_item, genres);
			binding.recyclerView.setAdapter(adapter);
			adapter.setOnItemClickListener(this);
			binding.topEditBackground.setOnClickListener(this);
		}
	}

	/**
	 * MAIN thread mode delivers the event on the UI thread, where the adapter data is replaced.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(OnlineGenresResult result) {
		showGenres(result.getResult(), result.getGenresFirstType());
	}

	private void showGenres(List<OnlineFirstType> firstTypes, GenresFirstType type) {
		adapter.replaceData(presenter.loadRecommendItems(firstTypes, type));
	}

	@Override
	public void setPresenter(SearchGenresContract.GenresPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Logs an analytics event with a fixed name before any navigation.
		EventTracker.logEvent(getActivity(),
				"\u641c\u7d22\u5206\u7c7b");
		SearchParams baseUiModel = (SearchParams) adapter.getData().get(position);
		// Mode none opens the second-level screen for the row's first type. Mode default branches
		// on the second type's playlists. Mode all opens the expanded genres screen.
		if (baseUiModel.isModeNone()) {
			Navigator.openOnlineSecond(getActivity(), baseUiModel.getFirstType());
		} else if (baseUiModel.isModeDefault()) {
			OnlineSecondType type = baseUiModel.getSecondType();
			// With exactly one playlist, that playlist opens directly, with the type's image as
			// its display cover. With two or more, the expanded second-level list opens. With
			// zero, nothing happens.
			if (type.getPlayListData().size() == 1) {
				PlayListData playListData = type.getPlayListData().get(0);
				playListData.setDisPlayCover(type.getImg());
				Navigator.openPlayList(getActivity(), playListData);
			} else if (type.getPlayListData().size() > 1) {
				Navigator.openOnlineSecondExpand(binding.getRoot().getContext(), type);
			}
		} else if (baseUiModel.isModeAll()) {
			Navigator.openGenresSecondExpand(getActivity(), baseUiModel.getGenres());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search_recommend_top_edit_bg:
				// Opens SearchFragment with no arguments, the same as the OpenSearchEvent handler.
				Navigator.openFragment(getActivity(), SearchFragment.class, null);
				break;
			default:
				break;
		}
	}

	/**
	 * This subscriber has no thread mode, so EventBus runs it on the posting thread; the event
	 * must be posted from the UI thread for navigation to work.
	 */
	@Subscribe
	public void onEvent(OpenSearchEvent event) {
		Navigator.openFragment(getActivity(), SearchFragment.class, null);
	}
}
