/*
 * Base for the search-result lists. It builds the adapter that the subclass returns and wires it
 * to the recycler with load-more, click and retry handling. Search events are forwarded to the
 * subclass's search. SoundCloud instances react only to SearchQuery events and YouTube instances
 * only to SearchSuggestion events; each logs an analytics event first. The no-network image calls
 * loadData.
 */
package free.music.streaming.freemusic.tube.cloud.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.business.analytics.EventTracker;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerFragment;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.AppLoadMoreView;
import free.music.streaming.freemusic.tube.cloud.binding.BaseSearchResultBinding;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchQuery;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchSuggestion;

import org.greenrobot.eventbus.Subscribe;

public abstract class SearchResultBaseFragment extends BasePlayerFragment<BaseSearchResultBinding>
		implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener,
		BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

	/**
	 * Built once in initView from showError; subclasses read and change it.
	 */
	protected BaseQuickAdapter adapter;
	protected boolean isYoutube;
	protected String keyword;
	protected View headerView;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_search_result_base;
	}

	@Override
	protected void initView() {
		Bundle args = getArguments();
		if (args != null) {
			// isYoutube is read before the adapter check because showError picks the adapter type
			// from it.
			isYoutube = args.getBoolean("KEY_IS_YOUTUBE");
		}
		if (adapter == null) {
			adapter = showError();
			adapter.bindToRecyclerView(binding.resultRecycler);
			adapter.disableLoadMoreIfNotFullPage();
			adapter.setLoadMoreView(new AppLoadMoreView());
			adapter.setOnLoadMoreListener(this, binding.resultRecycler);
			adapter.setOnItemClickListener(this);
			adapter.setOnItemChildClickListener(this);
			adapter.setEnableLoadMore(true);
			binding.noNetworkLayout.noNetworkImg.setOnClickListener(this);
			binding.resultRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
			binding.resultRecycler.setAdapter(adapter);
			// Only SoundCloud lists get the header row.
			if (!isYoutube) {
				headerView = View.inflate(getActivity(), R.layout.search_header_sound_cloud, null);
				adapter.addHeaderView(headerView);
			}
		}
	}

	/**
	 * Returns the list adapter for the current isYoutube value; initView calls it once per
	 * instance.
	 */
	protected abstract BaseQuickAdapter showError();

	@Override
	protected void onPlayServiceConnected() {
	}

	@Subscribe
	public void onSearch(SearchQuery query) {
		if (!isYoutube) {
			EventTracker.logEvent(getActivity(), "\u641c\u7d22SC");
			// The event's active flag becomes the subclass's searchNow.
			search(query.isActive(), query.getKeyword());
		}
	}

	@Subscribe
	public void onSearch(SearchSuggestion query) {
		if (isYoutube) {
			EventTracker.logEvent(getActivity(), "\u641c\u7d22YT");
			// For suggestions, the selected flag is passed as searchNow.
			search(query.isSelected(), query.getKeyword());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.no_network_img:
				// Retry from the no-network view; each subclass decides what to reload.
				loadData();
				break;
			default:
				break;
		}
	}

	protected abstract void loadData();

	/**
	 * searchNow carries the event's active or selected flag.
	 */
	protected abstract void search(boolean searchNow, String keyword);
}
