/*
 * Home page section showing up to two play lists, the first of each of its first two contents, in
 * a nested RecommendationItemAdapter. Item taps open the play list and log which slot was used.
 * Child taps log the slot and are passed on to the outer adapter's child-click listener, which is
 * captured in setAdapter. Taps on the title row or the see-more view open the section's
 * second-level page.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.view.View;

import com.android.business.analytics.EventTracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractCommonListBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.main.adapter.RecommendationItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendationHolder extends BaseQuickHolder<OnlineFirstType, AbstractCommonListBinding>
        implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * The outer adapter stays null until setAdapter runs, and onItemChildClick does nothing before
     * then.
     */
    private BaseQuickAdapter adapter;

    @Override
    protected BaseViewHolder setAdapter(BaseQuickAdapter baseQuickAdapter) {
        adapter = baseQuickAdapter;
        return super.setAdapter(baseQuickAdapter);
    }

    @Override
    public void setDataWithPayloads(OnlineFirstType data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            // A non-empty payload only re-notifies the nested items with payload 1, which gives
            // them a partial bind instead of a full one. An empty nested list is skipped.
            if (itemAdapter.getItemCount() > 0) {
                itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount(), 1);
            }
        }
    }

    @Override
    public void setData(OnlineFirstType firstType) {
        super.setData(firstType);
        // The nested list is filled only while it is empty, so the title, entries and click
        // listeners come from the first binding. Later binds only re-notify the existing entries.
        if (itemAdapter.getData().isEmpty()) {
            binding.title.setText(firstType.getTitle());
            itemAdapter.replaceData(buildTopPlayLists());
            binding.seeMore.setOnClickListener(this);
            binding.titleLayout.setOnClickListener(this);
        } else {
            itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount(), 1);
        }
    }

    private RecommendationItemAdapter itemAdapter;

    // First play list of each of the first two sections; stops at the first one that is missing.
    private List<PlayListData> buildTopPlayLists() {
        List<PlayListData> playListData = new ArrayList<>();
        // Example: with one content section, get(1) throws, the exception is caught and the row
        // shows a single play list.
        try {
            for (int i = 0; i < 2; i++) {
                playListData.add(data.getContents().get(i).getPlayListData().get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playListData;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlayListData playListData = (PlayListData) adapter.getData().get(position);
        Navigator.openPlayList(context, playListData);

        reportRank(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks are forwarded with the nested adapter, view and position, so the outer
        // listener must read them against the nested list.
        if (this.adapter == null) {
            return;
        }
        reportRank(position);

        BaseQuickAdapter.OnItemChildClickListener listener = this.adapter.getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_layout || id == R.id.tv_see_more) {
            Navigator.openOnlineSecond(context, data);
        }
    }

    private void reportRank(int position) {
        // Position 0 logs the first rank event name, and any other position logs the second.
        EventTracker.logEvent(context, position == 0 ? "首页排行榜1" : "首页排行榜2");
    }

    protected RecommendationHolder() {
        super(null);
    }
}
