/*
 * Gives a ViewPager one page per SearchTab, in list order, with the tab's fragment as the page and
 * its title as the page title.
 */
package free.music.streaming.freemusic.tube.cloud.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import free.music.streaming.freemusic.tube.cloud.search.model.SearchTab;

import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter {

  private List<SearchTab> tabs;

  public SearchPagerAdapter(FragmentManager fm, List<SearchTab> tabs) {
    super(fm);
    this.tabs = tabs;
  }

  @Override
  public Fragment getItem(int position) {
    return tabs.get(position).fragment;
  }

  @Override
  public int getCount() {
    // A null list counts as zero pages. getItem has no null check and relies on the pager never
    // asking for a page when the count is zero.
    return tabs == null ? 0 : tabs.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabs == null ? "" : tabs.get(position).title;
  }
}
