/*
 * Runs a pager of OnlineSecondType pages with the same loop and recycle scheme as the banner
 * pager, using ChatItemHolder views built from the banner item layout. The count is reported as
 * Integer.MAX_VALUE, and instantiateItem takes each position modulo the list size. Holders move
 * back and forth between destroyItem and instantiateItem through a queue. A touch pauses the
 * auto-scroll timer over the event bus until release, and a tap opens the selected type and logs
 * the tapped slot.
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
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.main.holder.ChatItemHolder;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class OnlineSecondPagerAdapter extends PagerAdapter implements View.OnTouchListener {
    /**
     * Goes false on ACTION_DOWN and true again on ACTION_UP or ACTION_CANCEL. isAutoPlay exposes
     * it.
     */
    private boolean autoPlay = true;
    private List<OnlineSecondType> onlineSecondList;
    // recycled holders reused by instantiateItem
    private Queue<ChatItemHolder> holderPool;

    public OnlineSecondPagerAdapter(List<OnlineSecondType> bannerList) {
        this.onlineSecondList = bannerList;
        holderPool = new ArrayDeque<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // An empty pool yields null, and only then is a new holder inflated.
        ChatItemHolder holder = holderPool.poll();
        if (holder == null) {
            holder = new ChatItemHolder(LayoutBannerItemBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        }
        // destroyItem later reads this tag to recover the holder from the view.
        holder.itemView.setTag(holder);
        // For example, with 4 entries, position 10 maps to index 2. An empty list would make this
        // modulo throw.
        final int index = position % onlineSecondList.size();
        final OnlineSecondType onlineSecondType = onlineSecondList.get(index);
        // This adapter is the one touch listener for all pages, so any page can pause the timer.
        holder.itemView.setOnTouchListener(this);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openOnlineSecondType(v.getContext(), onlineSecondType);
                logBannerClick(index);
            }
        });
        holder.setData(onlineSecondType);
        container.addView(holder.itemView);
        return holder.itemView;
    }

    /**
     * Maps a tapped index to an analytics event name. Indexes 0, 1 and 2 are distinct, and every
     * other index reuses the name for index 0.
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
        // AppContext supplies the context here, so logging does not depend on the clicked view.
        EventTracker.logEvent(AppContext.getContext(), pos);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            View view = (View) object;
            container.removeView(view);
            // The cast expects the tag written in instantiateItem, so only views created there may
            // arrive here.
            ChatItemHolder holder = (ChatItemHolder) view.getTag();
            holder.release();
            // The holder is pooled after release so that the next instantiateItem call can rebind
            // it.
            holderPool.add(holder);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view, so reference equality identifies the
        // page.
        return view == object;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down pauses the shared timer and up or cancel resumes it. Other actions fall through
        // untouched.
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

        // The touch is not consumed, so the tap still reaches the click listener.
        return false;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public int getCount() {
        // Reports an unbounded count. Real entries repeat through the modulo in instantiateItem.
        return Integer.MAX_VALUE;
    }
}
