/*
 * Binds Music items to MusicSelectHolder views inflated from PlayMusicManagerBinding, and the
 * holder's setData fills each row. The adapter starts with no list, so its items have to be
 * supplied after construction.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.binding.PlayMusicManagerBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.main.holder.MusicSelectHolder;

public class MusicSelectAdapter extends BaseQuickAdapter<Music, MusicSelectHolder> {


    public MusicSelectAdapter() {
        // No initial list is passed, so items must be set later.
        super(null);
    }

    @Override
    protected MusicSelectHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(MusicSelectHolder helper, Music item) {
        bindItem(helper, item);
    }

    protected MusicSelectHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MusicSelectHolder(PlayMusicManagerBinding.inflate(inflater, parent, false));
    }

    protected void bindItem(MusicSelectHolder holder, Music item) {
        holder.setData(item);
    }

}
