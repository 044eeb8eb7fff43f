/*
 * Binds one home-feed section (OnlineFirstType) into a row with a header and a nested vertical
 * list that shows at most four of the section's second-level entries. setData creates or reuses
 * one OnlineCommonItemAdapter, copies up to four contents into the reused secondTypes list and
 * hands that list to the adapter. A payload update only re-notifies the rows already in the nested
 * list. Tapping a nested entry opens its playlist directly when it has one, or an expanded list
 * when it has several. Child clicks go to the outer adapter captured in setAdapter, and header
 * taps open the whole section unless its primary title is "Recommendation".
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractCommonListBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineCommonItemAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级歌单列表
 */

public class OnlineCommonHolder extends BaseQuickHolder<OnlineFirstType, AbstractCommonListBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Created lazily on the first setData and reused on later binds; the payload branch of
     * setDataWithPayloads dereferences it, so it assumes a full bind has already run.
     */
    private OnlineCommonItemAdapter itemAdapter;

    /**
     * Reused list that fillSecondTypes clears and refills; the same list object is passed to the
     * nested adapter through replaceData.
     */
    private List<OnlineSecondType> secondTypes;
    /**
     * The outer adapter that holds this row, stored so that nested child clicks can be forwarded
     * to that adapter's own listener.
     */
    private BaseQuickAdapter quickAdapter;

    public OnlineCommonHolder(AbstractCommonListBinding binding) {
        super(binding);
    }

    @Override
    public void setDataWithPayloads(OnlineFirstType data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        // An empty payload list means a full rebind. Any payload only refreshes the existing
        // nested rows, passing payload 1 so their holders take their partial-update path.
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            if (itemAdapter.getItemCount() > 0) {
                itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount(), 1);
            }
        }
    }

    @Override
    public void setData(OnlineFirstType data) {
        super.setData(data);
        if (itemAdapter == null) {
            itemAdapter = new OnlineCommonItemAdapter(null);
        }
        // Listeners and the layout manager are reattached on every full bind, so a recycled row
        // always points at this holder and a fresh manager.
        itemAdapter.setOnItemChildClickListener(this);
        itemAdapter.setOnItemClickListener(this);
        binding.recycler.setFocusableInTouchMode(false);
        binding.recycler.requestFocus();
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(itemAdapter);
        // Reads this.data, the value stored by super.setData, and truncates it to the first four
        // entries before the adapter sees it.
        fillSecondTypes(this.data);
        itemAdapter.replaceData(secondTypes);
        itemAdapter.notifyDataSetChanged();
        if (this.data.getTitle() != null) {
            binding.title.setText(this.data.getTitle());
        }
        // The row's own layout params; their top margin is set to 8 dp once the header has been
        // configured.
        RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The "Recommendation" section has no "see more" target. INVISIBLE hides the label but
        // keeps its space, and removing the listener makes the header inert.
        if (TextUtils.equals("Recommendation", this.data.getPrimaryTitle())) {
            binding.seeMore.setVisibility(View.INVISIBLE);
            binding.titleLayout.setOnClickListener(null);
        } else {
            binding.titleLayout.setOnClickListener(this);
            binding.seeMore.setVisibility(View.VISIBLE);
        }
        binding.titleLayout.setVisibility(View.VISIBLE);
        binding.titleLayout.setPadding(0, DisplayUtils.dpToPx(8.0F), 0, DisplayUtils.dpToPx(8.0F));
        params.topMargin = DisplayUtils.dpToPx(8.0F);
    }

    @Override
    protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.quickAdapter = adapter;
        return super.setAdapter(adapter);
    }

    private void fillSecondTypes(OnlineFirstType data) {
        if (secondTypes == null) {
            secondTypes = new ArrayList<>();
        } else {
            secondTypes.clear();
        }
        if (data.getContents() != null) {
            int count = data.getContents().size();
            // Caps the entry count at four. For example, 7 contents give subList(0, 4) and 3
            // contents keep all 3; null contents leave the list empty.
            count = count > 4 ? 4 : count;
            secondTypes.addAll(data.getContents().subList(0, count));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_layout || v.getId() == R.id.tv_see_more) {
            Navigator.openOnlineSecond(context, data);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Nested child clicks are dropped until the outer adapter has been captured.
        if (quickAdapter == null) {
            return;
        }
        BaseQuickAdapter.OnItemChildClickListener listener = quickAdapter.getOnItemChildClickListener();
        // 转发事件
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early when no entry is found at the tapped position.
        OnlineSecondType secondType = itemAdapter.getItem(position);
        if (secondType == null) {
            return;
        }
        ArrayList<PlayListData> playLists = secondType.getPlayListData();
        if (playLists == null) {
            return;
        }
        // With exactly one playlist, the entry's image becomes the playlist's display cover and
        // the playlist opens. With two or more, the expanded list opens. With zero playlists,
        // nothing happens.
        if (playLists.size() == 1) {
            PlayListData playListData = playLists.get(0);
            playListData.setDisPlayCover(secondType.getImg());
            Navigator.openPlayList(context, playListData);
        } else if (playLists.size() > 1) {
            Navigator.openOnlineSecondExpand(binding.getRoot().getContext(), secondType);
        }
    }

}
