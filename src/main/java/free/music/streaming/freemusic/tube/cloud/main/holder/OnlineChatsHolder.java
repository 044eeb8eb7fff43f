/*
 * Shows up to the first three contents of an online section as an endless-looking ViewPager
 * carousel, with one indicator dot per item, plus a title bar that opens the whole section. The
 * first setData copies the carousel items and builds the adapter and dots, and later binds only
 * refresh the title and its listener. A bind carrying a payload list advances one page, wrapping
 * to page 0 at the end, when the pager adapter reports auto-play.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractBannerBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineSecondPagerAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

public class OnlineChatsHolder extends BaseQuickHolder<OnlineFirstType, AbstractBannerBinding> implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Created on the first bind; while it is null, the carousel has not been set up.
     */
    private OnlineSecondPagerAdapter chatsAdapter;
    /**
     * A copy of at most three contents taken on the first bind. It is shared by the adapter, the
     * dots and the modulo in onPageSelected, so later content changes do not reach the carousel.
     */
    private ArrayList<OnlineSecondType> items;

    public OnlineChatsHolder(AbstractBannerBinding binding) {
        super(binding);
    }


    @Override
    public void setDataWithPayloads(OnlineFirstType data, List<Object> payloads) {
        // A non-null payload list advances the carousel; only a null list reaches the superclass
        // bind.
        if (payloads != null) {
            scrollToNext();
        } else {
            super.setDataWithPayloads(data, payloads);
        }
    }

    @Override
    public void setData(OnlineFirstType data) {
        super.setData(data);
        if (chatsAdapter == null) {
            items = new ArrayList<>(3);
            // With 5 contents only the first 3 are copied. addAll copies them, so items does not
            // stay a view of the section's list.
            if (data.getContents().size() > 3) {
                items.addAll(data.getContents().subList(0, 3));
            } else {
                items.addAll(data.getContents());
            }
            chatsAdapter = new OnlineSecondPagerAdapter(items);
            binding.viewPager.setAdapter(chatsAdapter);
            binding.viewPager.addOnPageChangeListener(this);
            // The start page is a multiple of items.size(), so it selects the first item and dot.
            binding.viewPager.setCurrentItem(items.size() * 1000);

            // Runs after setCurrentItem so the dot for the start page is the one selected.
            buildIndicators();
        }

        binding.title.setText(data.getTitle());
        // The title bar listener is set again on every bind, and it opens the section using this
        // holder's current data.
        binding.titleLayout.setOnClickListener(this);
    }


    @Override
    public void onPageSelected(int position) {
        // For example, 3 items on page 3001 selects dot 1.
        updateIndicator(position % items.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void scrollToNext() {
        // Nothing advances when auto-play is off or the carousel is empty.
        if (!chatsAdapter.isAutoPlay()) {
            return;
        }
        if (items.size() <= 0) {
            return;
        }
        int pos = binding.viewPager.getCurrentItem() + 1;
        // Moving past the adapter's last page wraps to page 0.
        if (pos >= chatsAdapter.getCount()) {
            pos = 0;
        }
        binding.viewPager.setCurrentItem(pos);
    }

    private void buildIndicators() {
        binding.dotContainer.removeAllViews();
        // Counts the capped carousel items, not all of the section's contents, so there are at
        // most three dots.
        int bannerSize = items.size();
        int curPoint = binding.viewPager.getCurrentItem();

        for (int index = 0; index < bannerSize; index++) {
            View dot = new View(context);
            int size = DisplayUtils.dpToPx(8.0F);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(size, size);
            layoutParam.rightMargin = size;
            dot.setBackgroundResource(R.drawable.common_white_dot_selector);
            binding.dotContainer.addView(dot, layoutParam);
            dot.setSelected(curPoint % bannerSize == index);
        }
    }

    private void updateIndicator(int current) {
        int childCount = binding.dotContainer.getChildCount();
        // Before the dots are built there is nothing to update.
        if (childCount <= 0) {
            return;
        }
        for (int index = 0; index < childCount; index++) {
            View view = binding.dotContainer.getChildAt(index);
            view.setSelected(current == index);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the full section for the data bound to this holder.
        if (id == R.id.title_layout || id == R.id.tv_see_more) {
            Navigator.openOnlineSecond(context, data);
        }
    }
}
