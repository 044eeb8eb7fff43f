/*
 * Displays banners in a ViewPager that looks endless. It starts far into the page range and maps
 * each page position to a banner index by modulo, with a row of indicator dots, one per banner.
 * The pager adapter and the dots are built only on the first setData, and later binds leave them
 * as they are. A bind carrying a payload list advances one page instead, wrapping to the first
 * page at the end, when the pager adapter reports auto-play.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractBannerBinding;
import free.music.streaming.freemusic.tube.cloud.data.BannerUIType;
import free.music.streaming.freemusic.tube.cloud.main.adapter.BannerPagerAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;

import java.util.List;

public class OnlineBannerHolder extends BaseQuickHolder<BannerUIType, AbstractBannerBinding> implements ViewPager.OnPageChangeListener {
    /**
     * Created on the first bind; while it is null, the pager has not been set up.
     */
    private BannerPagerAdapter pagerAdapter;

    public OnlineBannerHolder(AbstractBannerBinding binding) {
        super(binding);
    }


    @Override
    public void setDataWithPayloads(BannerUIType data, List<Object> payloads) {
        // A non-null payload list advances the pager by one page; only a null list reaches the
        // superclass bind.
        if (payloads != null) {
            scrollToNext();
        } else {
            super.setDataWithPayloads(data, payloads);
        }
    }

    @Override
    public void setData(BannerUIType data) {
        super.setData(data);
        if (pagerAdapter == null) {
            pagerAdapter = new BannerPagerAdapter(data.getBanners());
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.addOnPageChangeListener(this);
            // For example, 5 banners start at page 5000, and 5000 % 5 = 0 shows the first banner
            // with 5000 pages available to swipe back.
            binding.viewPager.setCurrentItem(data.getBanners().size() * 1000);

            // Runs after setCurrentItem so the dot for the start page is the one selected.
            buildIndicators();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // For example, page 5003 with 5 banners selects dot 3.
        updateIndicator(position % data.getBanners().size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void scrollToNext() {
        // Nothing advances when the adapter reports auto-play off or when there are no banners.
        if (!pagerAdapter.isAutoPlay()) {
            return;
        }
        if (data.getBanners().size() <= 0) {
            return;
        }
        int pos = binding.viewPager.getCurrentItem() + 1;
        // Moving past the adapter's last page wraps to page 0.
        if (pos >= pagerAdapter.getCount()) {
            pos = 0;
        }
        binding.viewPager.setCurrentItem(pos);
    }

    private void buildIndicators() {
        binding.dotContainer.removeAllViews();
        int bannerSize = data.getBanners().size();
        // The modulo sits inside the loop, so zero banners never divide by zero.
        int curPoint = binding.viewPager.getCurrentItem();

        for (int index = 0; index < bannerSize; index++) {
            View dot = new View(context);
            int size = DisplayUtils.dpToPx(8.0F);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(size, size);
            // The right margin equals the dot size, so the gap between dots is one dot wide.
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
}
