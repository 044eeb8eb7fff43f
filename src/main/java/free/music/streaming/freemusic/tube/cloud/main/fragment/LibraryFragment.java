/*
 * Hosts the library screen as two tabs in a ViewPager: My Library, and a second tab that holds
 * OfflineFragment when downloads are enabled or LocalMusicFragment when they are not. initView
 * looks for existing child fragments in the child fragment manager before making new ones. While
 * the local tab is in use, a StateChangeObservable notification rebuilds the tabs in place and
 * keeps the current page, and ShowOfflineMusicEvent jumps to the second tab.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.view.View;

import com.android.business.analytics.EventTracker;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchTab;
import free.music.streaming.freemusic.tube.cloud.base.TabStatePagerAdapter;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentLibraryBinding;
import free.music.streaming.freemusic.tube.cloud.event.ShowOfflineMusicEvent;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.account.StateChangeObservable;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LibraryFragment extends BaseFragment<FragmentLibraryBinding> implements Observer {

    // Set while the local music tab stands in for the offline tab; the tabs are rebuilt on the next state change
    private boolean useLocalMusic = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_library;
    }

    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        // initView runs at setup and again from update, so each call builds a new adapter and
        // calls addObserver again, which java.util.Observable ignores for an observer already
        // registered.
        ArrayList<SearchTab> items = new ArrayList<>();
        // Reuses a child returned by findChildFragment and creates one only when that returns
        // null, so a rebuild does not add a second instance.
        MyLibraryFragment myLibraryFragment = findChildFragment(MyLibraryFragment.class);
        if (myLibraryFragment == null) {
            myLibraryFragment = new MyLibraryFragment();
        }
        items.add(new SearchTab(getString(R.string.main_library_tab_my_library), myLibraryFragment));

        // The second tab keeps the offline title in both cases; only its content changes.
        if (AppPrefs.isDownloadEnabled()) {
            OfflineFragment offlineFragment = findChildFragment(OfflineFragment.class);
            if (offlineFragment == null) {
                offlineFragment = new OfflineFragment();
            }
            items.add(new SearchTab(getString(R.string.main_library_tab_offline), offlineFragment));
        } else {
            useLocalMusic = true;
            LocalMusicFragment localMusicFragment = findChildFragment(LocalMusicFragment.class);
            if (localMusicFragment == null) {
                localMusicFragment = new LocalMusicFragment();
            }
            items.add(new SearchTab(getString(R.string.main_library_tab_offline), localMusicFragment));
        }
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getChildFragmentManager(), items);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);

        StateChangeObservable.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in initView so the singleton no longer holds this fragment.
        StateChangeObservable.getInstance().deleteObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowOfflineMusicEvent switchToOfflineTabEvent) {
        // Index 1 is the second tab, whether it holds offline or local music.
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    protected View getRootView() {
        return binding.rootLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs an event each time the tab becomes visible to the user.
            EventTracker.logEvent(getAppContext(), "\u8fdb\u5165offline\u9875\u7684\u6b21\u6570");
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Skipped once the fragment is no longer added; when the offline tab is already shown
        // nothing is rebuilt.
        if (o != null && o instanceof StateChangeObservable && isAdded()) {
            if (useLocalMusic) {
                int position = binding.viewPager.getCurrentItem();
                // Cleared before initView, which sets it again while the local tab is still
                // shown, so a later state change can still swap in the offline tab.
                useLocalMusic = false;
                initView();
                // Returns to the page the user was on before the rebuild.
                binding.viewPager.setCurrentItem(position);
            }
        }
    }
}
