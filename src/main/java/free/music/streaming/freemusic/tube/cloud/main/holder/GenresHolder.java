/*
 * Binds a genres section that holds its own inner list. setData fills a GenresItemAdapter with at
 * most the first four genres and wires the title and see-more views to the second-level genres
 * page; tapping a genre opens its expanded page. Child clicks inside the inner list go to the
 * outer adapter's listener, which setAdapter captures. Payload updates refresh the inner rows
 * without rebuilding them.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractCommonListBinding;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirst;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirstType;
import free.music.streaming.freemusic.tube.cloud.main.adapter.GenresItemAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

public class GenresHolder extends BaseQuickHolder<GenresFirstType, AbstractCommonListBinding> implements
        View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener{

    private GenresItemAdapter itemAdapter;
    /**
     * The outer adapter that owns this holder, kept so inner child clicks can reach its listener.
     */
    private BaseQuickAdapter parentAdapter;

    public GenresHolder(AbstractCommonListBinding binding) {
        super(binding);
    }

    @Override
    public void setDataWithPayloads(GenresFirstType data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        // An empty payload list means a full rebind. Otherwise every inner row is notified with
        // payload 1, which GenresItemHolder answers without rebinding title or cover.
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            if (itemAdapter.getItemCount() > 0) {
                itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount(), 1);
            }
        }
    }

    @Override
    public void setData(GenresFirstType data) {
        super.setData(data);
        // The inner adapter is created once and reused across rebinds; its listeners and the
        // layout manager are set again on each call.
        if (itemAdapter == null) {
            itemAdapter = new GenresItemAdapter(null);
        }
        itemAdapter.setOnItemChildClickListener(this);
        itemAdapter.setOnItemClickListener(this);
        binding.recycler.setFocusableInTouchMode(false);
        binding.recycler.requestFocus();

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(itemAdapter);

        ArrayList<GenresFirst> subitems = data.getGenres();
        // Example: seven genres show the first four, and three genres show all three.
        if (subitems.size() > 4) {
            itemAdapter.replaceData(subitems.subList(0, 4));
        } else {
            itemAdapter.replaceData(subitems);
        }
        itemAdapter.notifyDataSetChanged();
        binding.title.setText(R.string.genres_title);
        binding.seeMore.setOnClickListener(this);
        binding.titleLayout.setOnClickListener(this);

        // Each rebind makes the title row and see-more view visible again and restores an 8 dp top
        // padding and margins.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        LinearLayout.LayoutParams seeMoreLp = (LinearLayout.LayoutParams) binding.seeMore.getLayoutParams();
        binding.titleLayout.setVisibility(View.VISIBLE);
        binding.seeMore.setVisibility(View.VISIBLE);
        binding.titleLayout.setPadding(0, DisplayUtils.dpToPx(8), 0, 0);
        lp.topMargin = DisplayUtils.dpToPx(8);
        seeMoreLp.topMargin = DisplayUtils.dpToPx(8);
    }

    @Override
    protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        parentAdapter = adapter;
        return super.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Both views open the same page for the whole GenresFirstType.
        if (viewId == R.id.title_layout ||
                viewId == R.id.tv_see_more) {
            Navigator.openGenresSecond(context, data);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Before setAdapter has run there is no outer listener to forward to.
        if (parentAdapter == null) {
            return;
        }

        BaseQuickAdapter.OnItemChildClickListener listener = parentAdapter.getOnItemChildClickListener();
        if (listener != null) {
            // The inner adapter and its position are passed through, so the outer listener sees
            // positions in the inner list.
            listener.onItemChildClick(adapter, view, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions here index the inner list; a null item stops the click.
        GenresFirst data = itemAdapter.getItem(position);
        if (data == null) {
            return;
        }

        Navigator.openGenresSecondExpand(binding.getRoot().getContext(), data);
    }

}
