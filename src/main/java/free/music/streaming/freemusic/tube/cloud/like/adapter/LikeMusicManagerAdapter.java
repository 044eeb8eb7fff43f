/*
 * Concrete LikeManagerAdapter for Music items: each row is inflated from PlayMusicManagerBinding,
 * the same layout LikeAllAdapter uses, and wrapped in a LikeMusicManagerHolder whose setData does
 * the binding. convert and onCreateDefViewHolder forward to the overridable bindHolder and
 * createHolder hooks.
 */
package free.music.streaming.freemusic.tube.cloud.like.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import free.music.streaming.freemusic.tube.cloud.binding.PlayMusicManagerBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.like.holder.LikeMusicManagerHolder;

public class LikeMusicManagerAdapter extends LikeManagerAdapter<Music, LikeMusicManagerHolder> {


    @Override
    protected void convert(LikeMusicManagerHolder helper, Music item) {
        bindHolder(helper, item);
    }

    @Override
    protected LikeMusicManagerHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public LikeMusicManagerAdapter() {
        // Starts with null data, so the list is empty until items are set on the adapter.
        super(null);
    }

    protected LikeMusicManagerHolder createHolder(ViewGroup parent, int viewType) {
        PlayMusicManagerBinding binding = PlayMusicManagerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new LikeMusicManagerHolder(binding);
    }

    protected void bindHolder(LikeMusicManagerHolder holder, Music item) {
        holder.setData(item);
    }
}
