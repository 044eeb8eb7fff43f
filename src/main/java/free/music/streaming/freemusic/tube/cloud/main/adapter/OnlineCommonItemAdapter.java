/*
 * Shows OnlineSecondType items in OnlineCommonItemHolder views inflated from
 * AbstractCommonItemBinding. A full bind passes through the base class to convert and bindItem,
 * which call setData. A bind that carries payloads skips that path and calls setDataWithPayloads.
 * The casts to BaseQuickHolder in convert and onBindViewHolder hold because createHolder returns
 * that type.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractCommonItemBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.main.holder.OnlineCommonItemHolder;

import java.util.List;

public class OnlineCommonItemAdapter extends BaseQuickAdapter<OnlineSecondType, BaseViewHolder> {
    public OnlineCommonItemAdapter(List<OnlineSecondType> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Overridden so the library uses the binding-backed holder instead of inflating a layout
        // id.
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineSecondType item) {
        bindItem((BaseQuickHolder) helper, item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Every bind arrives here, so this decides between a full and a partial update.
        bindWithPayloads((BaseQuickHolder) holder, position, payloads);
    }

    protected BaseQuickHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new OnlineCommonItemHolder(AbstractCommonItemBinding.inflate(inflater, parent, false));
    }

    protected void bindItem(BaseQuickHolder holder, OnlineSecondType item) {
        holder.setData(item);
    }

    public void bindWithPayloads(BaseQuickHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // The empty list goes to the base method, which leads to convert and a full setData.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // The item is read from mData at the given position, and the holder updates only what
            // the payloads name.
            holder.setDataWithPayloads(mData.get(position), payloads);
        }
    }
}
