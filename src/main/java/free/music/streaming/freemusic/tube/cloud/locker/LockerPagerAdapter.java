/*
 * Serves a fixed list of prebuilt views as pager pages: instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, isViewFromObject compares
 * by identity, and destroyItem removes it.
 */
package free.music.streaming.freemusic.tube.cloud.locker;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LockerPagerAdapter extends PagerAdapter {
    private List<View> views;

    public LockerPagerAdapter() {
        views = new ArrayList<>();
    }

    public void setViews(List<View> views) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // don't change the pages.
        this.views.clear();
        this.views.addAll(views);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }
}
