/*
 * Builds a two-tab pager of search results, with music results first and playlists second. The
 * KEY_IS_YOUTUBE argument chooses between YouTube and SoundCloud for both tabs. Each tab fragment
 * is reused if findFragment returns one and created otherwise. A new presenter is then built for
 * it over the source-specific search service. Construction runs once per instance, guarded by
 * pages.
 */
package free.music.streaming.freemusic.tube.cloud.search.fragment;

import android.os.Bundle;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.BaseTabPagerBinding;
import free.music.streaming.freemusic.tube.cloud.search.adapter.SearchPagerAdapter;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchTab;
import free.music.streaming.freemusic.tube.cloud.search.presenter.MusicSearchPresenter;
import free.music.streaming.freemusic.tube.cloud.search.presenter.PlayListSearchPresenter;
import free.music.streaming.freemusic.tube.cloud.search.repository.impl.MusicSearchServiceImpl;
import free.music.streaming.freemusic.tube.cloud.search.repository.impl.PlayListSearchServiceImpl;
import free.music.streaming.freemusic.tube.cloud.search.repository.impl.YouTubeMusicSearchImpl;
import free.music.streaming.freemusic.tube.cloud.search.repository.impl.YouTubePlayListSearchImpl;

import java.util.ArrayList;

public class SearchResultFragment extends BaseFragment<BaseTabPagerBinding> {
	/**
	 * Read from the arguments in initView; it stays false when no arguments are set.
	 */
	protected boolean isYoutube;

	/**
	 * Null until the first initView; once set, later initView calls skip the rebuild.
	 */
	private ArrayList<SearchTab> pages;

	public static SearchResultFragment newInstance(boolean isYoutube) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("KEY_IS_YOUTUBE", isYoutube);
		SearchResultFragment fragment = new SearchResultFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_search_result;
	}

	@Override
	protected void initView() {
		if (getArguments() != null) {
			isYoutube = getArguments().getBoolean("KEY_IS_YOUTUBE");
		}

		if (pages == null) {
			pages = new ArrayList<>();
			// Reusing a fragment that findFragment returns avoids creating a second instance;
			// either way a fresh presenter is then built for it.
			SearchMusicResultFragment musicResultFragment = findFragment(SearchMusicResultFragment.class);
			if (musicResultFragment == null) {
				musicResultFragment = SearchMusicResultFragment.newInstance(isYoutube);
			}
			if (isYoutube) {
				// The presenter receives the fragment in its constructor and is not stored in this
				// class.
				new MusicSearchPresenter(new YouTubeMusicSearchImpl(), musicResultFragment);
			} else {
				new MusicSearchPresenter(new MusicSearchServiceImpl(), musicResultFragment);
			}
			SearchPlayListResultFragment playListResultFragment = findFragment(SearchPlayListResultFragment.class);
			if (playListResultFragment == null) {
				playListResultFragment = SearchPlayListResultFragment.newInstance(isYoutube);
			}

			if (isYoutube) {
				new PlayListSearchPresenter(new YouTubePlayListSearchImpl(), playListResultFragment);
			} else {
				new PlayListSearchPresenter(new PlayListSearchServiceImpl(), playListResultFragment);
			}
			// Tab order sets the page index: 0 for music results, 1 for playlists.
			pages.add(new SearchTab(getString(R.string.play_list_tab_local), musicResultFragment));
			pages.add(new SearchTab(getString(R.string.play_list), playListResultFragment));
			// Uses the child fragment manager, so the tab fragments are owned by this fragment.
			final SearchPagerAdapter myPagerAdapter = new SearchPagerAdapter(
					getChildFragmentManager(), pages);
			binding.viewPager.setAdapter(myPagerAdapter);
			binding.tabLayout.setViewPager(binding.viewPager);
		}
	}
}
