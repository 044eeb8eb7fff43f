/*
 * Feeds a list of Music into DailyItemHolder rows, but every holder receives the whole mData list
 * rather than its own item. getItemCount caps the number of rows at five. bindHolder runs the base
 * bind, which reaches convert, bindItem and setData(mData), and then calls setData(mData) once
 * more. The PlayListSource passed to setLoader is only stored and returned; nothing here calls it.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.binding.DailyItemBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListSource;
import free.music.streaming.freemusic.tube.cloud.main.holder.DailyItemHolder;

import java.util.List;

public class OnlineDailyItemAdapter extends BaseQuickAdapter<Music, DailyItemHolder> {
    /**
     * Stored only so getPlayListSource can hand it back.
     */
    private PlayListSource listener;
    public OnlineDailyItemAdapter(List<Music> data) {
        super(data);
    }

    @Override
    protected DailyItemHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(DailyItemHolder helper, Music item) {
        bindItem(helper, item);
    }

    @Override
    public void onBindViewHolder(DailyItemHolder holder, int position) {
        bindHolder(holder, position);
    }

    protected DailyItemHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new DailyItemHolder(DailyItemBinding.inflate(inflater, parent, false));
    }

    public void bindHolder(DailyItemHolder holder, int position) {
           // The base bind already reaches bindItem, so the holder gets the full list twice per
           // bind.
           super.onBindViewHolder(holder, position);
           holder.setData(mData);
    }

    protected void bindItem(DailyItemHolder holder, Music item) {
        // The item argument is unused, and the holder always receives the whole list.
        holder.setData(mData);
    }

    // Shows at most five items
    @Override
    public int getItemCount() {
        if (mData != null) {
            // Example: 8 items give 5 rows, 3 items give 3, and a null list gives 0.
            return mData.size() < 5 ? mData.size() : 5;
        }
        return 0;
    }

    public void setLoader(PlayListSource listener) {
        this.listener = listener;
    }

    public PlayListSource getPlayListSource() {
        return this.listener;
    }
}
