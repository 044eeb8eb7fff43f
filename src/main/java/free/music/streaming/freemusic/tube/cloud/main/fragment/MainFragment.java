/*
 * Hosts the main screen's four tabs (home, top songs search, library, me) in a ViewPager and keeps
 * the toolbar in step with the selected tab. It has to be attached to MainActivity, which onCreate
 * casts and keeps; that activity later receives page-change callbacks and banner updates. initView
 * builds the tabs, and selectTab then switches the page and shows either a plain title or the
 * search toolbar. Changes in visibility are posted as events on the event bus.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.common.event.EventBusHelper;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchTab;
import free.music.streaming.freemusic.tube.cloud.search.adapter.SearchPagerAdapter;
import free.music.streaming.freemusic.tube.cloud.binding.BaseSearchBinding;
import free.music.streaming.freemusic.tube.cloud.event.ShowScoreEvent;
import free.music.streaming.freemusic.tube.cloud.event.ToggleState;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.search.fragment.SearchFragment;
import free.music.streaming.freemusic.tube.cloud.search.fragment.SearchTopSongsFragment;
import free.music.streaming.freemusic.tube.cloud.search.presenter.BannerPresenter;
import free.music.streaming.freemusic.tube.cloud.search.repository.impl.BannerSearchServiceImpl;

import java.util.ArrayList;

public class MainFragment extends BaseFragment<BaseSearchBinding> implements View.OnClickListener {

    private SearchPagerAdapter tabAdapter;
    private MainActivity activity;

    /**
     * The intent is stored under FRAGMENT_INTENT in the arguments bundle, which Android keeps when
     * it recreates the fragment.
     */
    public static MainFragment newInstance(Intent intent) {
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("FRAGMENT_INTENT", intent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A different activity type fails the cast with ClassCastException, and a missing activity
        // raises the RuntimeException below.
        activity = (MainActivity) getActivity();
        if (activity == null) {
            throw new RuntimeException("MainFragment only added to MainActivity");
        }
    }

    @Override
    protected void initView() {
        setupTabs();
        binding.searchToolbarLayout.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // ShowScoreEvent is posted only when the fragment becomes visible and
        // AppPrefs.shouldShowScore() is true.
        if (!hidden && AppPrefs.shouldShowScore()) {
            EventBusHelper.getDefault().post(new ShowScoreEvent());
        }
        // The banner is expanded exactly when this fragment is hidden, and ToggleState carries the
        // same flag to subscribers.
        activity.setBannerExpanded(hidden);
        EventBusHelper.getDefault().post(new ToggleState(hidden));
    }

    private void setupTabs() {
        final ArrayList<SearchTab> fragments = new ArrayList<>();

        // Each tab first looks for an existing child fragment of its class and creates one only
        // when none is found, so fragments already in the child manager are reused rather than
        // duplicated.
        HomeFragment homeFragment = findChildFragment(HomeFragment.class);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        fragments.add(new SearchTab(getString(R.string.main_tab_home), homeFragment));

        SearchTopSongsFragment searchFragment = findChildFragment(SearchTopSongsFragment.class);
        if (searchFragment == null) {
            searchFragment = new SearchTopSongsFragment();
        }
        // The presenter is built from the search fragment and a banner service, and no reference
        // to it is kept here.
        new BannerPresenter(searchFragment, new BannerSearchServiceImpl());
        fragments.add(new SearchTab(getString(R.string.main_tab_search), searchFragment));

        MyLibraryFragment libraryFragment = findChildFragment(MyLibraryFragment.class);
        if (libraryFragment == null) {
            libraryFragment = new MyLibraryFragment();
        }
        fragments.add(new SearchTab(getString(R.string.main_tab_library), libraryFragment));

        MeFragment meFragment = findChildFragment(MeFragment.class);
        if (meFragment == null) {
            meFragment = new MeFragment();
        }
        fragments.add(new SearchTab(getString(R.string.main_tab_me), meFragment));

        // The order of adding fixes the tab positions: 0 home, 1 search, 2 library, 3 me.
        // selectTab depends on position 1 being search.
        tabAdapter = new SearchPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(tabAdapter);

        binding.viewPager.addOnPageChangeListener(activity);
        // With four pages, a limit of 3 keeps every page alive, since no page is more than 3
        // positions from another.
        binding.viewPager.setOffscreenPageLimit(3);

        selectTab(0);
    }

    /**
     * Does nothing before the view is bound. The page is set without smooth scrolling and only
     * when it differs, which avoids a redundant change callback to the activity. For example,
     * selectTab(2) shows the title with the library tab's name and hides the search toolbar, while
     * selectTab(1) does the opposite.
     */
    public void selectTab(int position) {
        if (binding == null || binding.viewPager == null) {
            return;
        }
        if (binding.viewPager.getCurrentItem() != position) {
            binding.viewPager.setCurrentItem(position, false);
        }
        if (position == 1) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.searchToolbarLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.searchToolbarLayout.setVisibility(View.GONE);
        }
        // The title is set even for position 1, where it stays hidden behind the search toolbar.
        binding.tvTitle.setText(tabAdapter.getPageTitle(position));
    }

    /**
     * Returns 0, the home tab, when there is no bound view.
     */
    public int getCurrentTab() {
        if (binding != null && binding.viewPager != null) {
            return binding.viewPager.getCurrentItem();
        }
        return 0;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_toolbar_layout) {
            // Opens SearchFragment with no arguments.
            Navigator.openFragment(getActivity(), SearchFragment.class, null);
        }
    }
}
