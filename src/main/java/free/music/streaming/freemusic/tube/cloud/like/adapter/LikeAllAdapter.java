/*
 * Shows Music rows, each inflated from the PlayMusicManagerBinding layout and bound by a
 * LikeAllHolder, whose setData does all of the row binding. The library calls
 * onCreateDefViewHolder and convert, and both forward to the protected createHolder and bindHolder
 * hooks, which a subclass can override.
 */
package free.music.streaming.freemusic.tube.cloud.like.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.binding.PlayMusicManagerBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.like.holder.LikeAllHolder;

public class LikeAllAdapter extends BaseQuickAdapter<Music, LikeAllHolder> {
    @Override
    protected void convert(LikeAllHolder helper, Music item) {
        bindHolder(helper, item);
    }

    @Override
    protected LikeAllHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LikeAllAdapter() {
        // Passes null as the initial data, so the adapter shows no rows until data is set through
        // the base adapter.
        super(null);
    }

    protected LikeAllHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, but the parent is
        // still passed so the row's layout params are resolved against it.
        PlayMusicManagerBinding binding = PlayMusicManagerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new LikeAllHolder(binding);
    }

    protected void bindHolder(LikeAllHolder holder, Music item) {
        holder.setData(item);
    }
}
