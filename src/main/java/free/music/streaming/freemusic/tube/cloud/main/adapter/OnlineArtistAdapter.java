/*
 * Shows OnlineArtist items in OnlineArtistItemHolder views inflated from
 * AbstractCommonItemBinding. Unlike the genre adapters, bindWithPayloads always runs the base bind
 * first and then binds the holder again itself. With no payloads, setData therefore runs through
 * convert and then once more directly. With payloads, the base bind is followed by
 * setDataWithPayloads.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.binding.AbstractCommonItemBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtist;
import free.music.streaming.freemusic.tube.cloud.main.holder.OnlineArtistItemHolder;

import java.util.List;

public class OnlineArtistAdapter extends BaseQuickAdapter<OnlineArtist, OnlineArtistItemHolder> {
    public OnlineArtistAdapter(List<OnlineArtist> data) {
        super(data);
    }

    @Override
    protected OnlineArtistItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(OnlineArtistItemHolder helper, OnlineArtist item) {
        bindItem(helper, item);
    }

    @Override
    public void onBindViewHolder(OnlineArtistItemHolder holder, int position, List<Object> payloads) {
        // Every bind arrives here, so the order in bindWithPayloads applies to all rows.
        bindWithPayloads(holder, position, payloads);
    }

    protected OnlineArtistItemHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new OnlineArtistItemHolder(AbstractCommonItemBinding.inflate(inflater, parent, false));
    }

    protected void bindItem(OnlineArtistItemHolder holder, OnlineArtist item) {
        holder.setData(item);
    }

    public void bindWithPayloads(OnlineArtistItemHolder holder, int position, List<Object> payloads) {
        // The base bind runs whatever the payloads are, before the holder is updated here.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            // Second full setData for the same item; the base call above has already reached it
            // through convert.
            holder.setData(mData.get(position));
        } else {
            // Applies only the changes named by the payloads, after the base bind.
            holder.setDataWithPayloads(mData.get(position), payloads);
        }
    }
}
