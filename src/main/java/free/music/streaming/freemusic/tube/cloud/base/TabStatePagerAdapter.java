package free.music.streaming.freemusic.tube.cloud.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import free.music.streaming.freemusic.tube.cloud.search.model.SearchTab;

import java.util.List;

/**
 * SearchPagerAdapter on a state pager: pages are built again from the list, so a rebuilt tab list
 * may put another fragment at a position.
 */
public class TabStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<SearchTab> tabs;

    public TabStatePagerAdapter(FragmentManager fm, List<SearchTab> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).fragment;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
