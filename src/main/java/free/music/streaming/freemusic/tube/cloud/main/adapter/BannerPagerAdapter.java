/*
 * Shows banner pages in a pager that can be swiped endlessly in either direction. getCount reports
 * Integer.MAX_VALUE, so instantiateItem maps each pager position back into the banner list with a
 * modulo. Views come from a holder pool: destroyItem returns holders to it and instantiateItem
 * takes them out again. A touch on a page pauses the auto-scroll timer over the event bus and
 * resumes it on release, and a tap opens the banner's play list and logs which of the first three
 * slots was tapped.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.business.analytics.EventTracker;
import com.android.common.event.EventBusHelper;

import free.music.streaming.freemusic.tube.cloud.binding.LayoutBannerItemBinding;
import free.music.streaming.freemusic.tube.cloud.data.BannerType;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.main.holder.BannerItemHolder;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class BannerPagerAdapter extends PagerAdapter implements View.OnTouchListener {
    /**
     * Set to false from ACTION_DOWN until the next ACTION_UP or ACTION_CANCEL, so isAutoPlay
     * reports whether a finger is currently on a page.
     */
    private boolean autoPlay = true;
    private List<BannerType> bannerList;
    // recycled holders reused by instantiateItem
    private Queue<BannerItemHolder> holderPool;

    public BannerPagerAdapter(List<BannerType> bannerList) {
        this.bannerList = bannerList;
        holderPool = new ArrayDeque<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // poll returns null when the pool is empty, so a new holder is inflated only when nothing
        // is left to reuse.
        BannerItemHolder holder = holderPool.poll();
        if (holder == null) {
            holder = new BannerItemHolder(LayoutBannerItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }
        // The tag is how destroyItem gets the holder back from the bare view it is handed.
        holder.itemView.setTag(holder);
        // Wraps the unbounded pager position into the list, so with 3 banners position 7 gives
        // index 1. The list must not be empty, because a modulo by zero throws.
        final int index = position % bannerList.size();
        final BannerType bannerType = this.bannerList.get(index);
        // Every page shares this adapter as its touch listener, so touching any page drives the
        // same timer events.
        holder.itemView.setOnTouchListener(this);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openPlayList(v.getContext(), bannerType);
                logBannerClick(index);
            }
        });
        holder.setData(bannerType);
        container.addView(holder.itemView);
        return holder.itemView;
    }

    /**
     * Picks the analytics event name for a tapped slot. Indexes 0, 1 and 2 each get their own
     * name, and any higher index is logged under the same name as index 0.
     */
    private void logBannerClick(int index) {
        String pos;
        switch (index) {
            case 0:
                pos = "\u8f6e\u64adBanner_1";
                break;
            case 1:
                pos = "\u8f6e\u64adBanner_2";
                break;
            case 2:
                pos = "\u8f6e\u64adBanner_3";
                break;
            default:
                pos = "\u8f6e\u64adBanner_1";
        }
        EventTracker.logEvent(AppContext.getContext(), pos);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            // The cast relies on the tag set in instantiateItem. Any view passed here must come
            // from that method.
            BannerItemHolder holder = (BannerItemHolder) view.getTag();
            holder.release();
            // The holder is released before it is pooled, so a later instantiateItem starts from a
            // cleared holder.
            holderPool.add(holder);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops the shared timer while a finger is down and restarts it on lift or cancel. Other
        // touch actions, such as moves, change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoPlay = false;
                EventBusHelper.getInstance().post("STOP_ONLINE_BANNER_TIMER");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                EventBusHelper.getInstance().post("START_ONLINE_BANNER_TIMER");
                autoPlay = true;
                break;
        }

        // Returning false leaves the touch unconsumed, so the click listener set in
        // instantiateItem still receives the tap.
        return false;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public int getCount() {
        // This count makes the pager effectively unbounded. The modulo in instantiateItem turns
        // every position back into a real entry.
        return Integer.MAX_VALUE;
    }
}
