/*
 * Binds PlayListData items into RecommendationItemHolder rows built from a data-binding layout.
 * Both the full bind path and the payload bind path end by handing data to the holder when it is a
 * BaseQuickHolder.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.ChatsItemBinding;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.main.holder.RecommendationItemHolder;

import java.util.List;

public class RecommendationItemAdapter extends BaseQuickAdapter<PlayListData, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, PlayListData item) {
        // The full bind reached through the base adapter ends here and forwards to bindItem.
        bindItem(helper, (PlayListData) item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Every bind, with or without payloads, is routed through bindPayloads.
        bindPayloads(holder, position, payloads);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Builds the holder from an inflated binding, so the layout id given to super is never
        // used for inflation.
        return new RecommendationItemHolder(ChatsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindItem(BaseViewHolder holder, PlayListData data) {
        // Holders of any other type are left unbound.
        if (holder instanceof BaseQuickHolder) {
            ((BaseQuickHolder<PlayListData, ?>) holder).setData(data);
        }
    }

    public void bindPayloads(BaseViewHolder holder, int index, List<Object> payloads) {
        // With no payloads, the base class performs a full bind that ends in convert. With
        // payloads, only the holder's partial update runs, using the item at that index in mData.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, index, payloads);
        } else {
            if (holder instanceof BaseQuickHolder) {
                ((BaseQuickHolder<PlayListData, ?>) holder).setDataWithPayloads(mData.get(index), payloads);
            }
        }
    }

    protected RecommendationItemAdapter() {
        // Layout id 0 is passed because onCreateDefViewHolder inflates its own binding.
        super(0);
    }
}
