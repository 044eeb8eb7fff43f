/*
 * Shows Music rows built from LikingItemBinding and bound by LikingMusicHolder.setData. It adds a
 * removeMusic helper that deletes an item from the backing list.
 */
package free.music.streaming.freemusic.tube.cloud.like.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.binding.LikingItemBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.like.holder.LikingMusicHolder;

public class LikingAdapter extends BaseQuickAdapter<Music, LikingMusicHolder> {
    @Override
    protected void convert(LikingMusicHolder helper, Music item) {
        bindHolder(helper, item);
    }

    @Override
    protected LikingMusicHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LikingAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected LikingMusicHolder createHolder(ViewGroup parent, int viewType) {
        LikingItemBinding binding = LikingItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new LikingMusicHolder(binding);
    }

    protected void bindHolder(LikingMusicHolder holder, Music item) {
        holder.setData(item);
    }

    public boolean removeMusic(Music music) {
        // Returns false for a null list, a null music or an item that is not in the list, and true
        // once the first equal item is removed. Only the list changes here; nothing is notified,
        // so the caller must refresh the RecyclerView afterwards.
        return mData != null && music != null && mData.contains(music) && mData.remove(music);
    }
}
