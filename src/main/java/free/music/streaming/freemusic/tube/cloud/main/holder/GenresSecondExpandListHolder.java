/*
 * Binds one genre playlist row. A full bind fills the cover, title, track count and play/pause
 * state. A bind that carries payloads only refreshes the play/pause state, so the text and image
 * are not reloaded.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.binding.OnlineSecondExpandListBinding;
import free.music.streaming.freemusic.tube.cloud.data.GenresPlayList;

import java.util.List;

public class GenresSecondExpandListHolder extends BaseOnlinePlayHolder<GenresPlayList, OnlineSecondExpandListBinding> {
    public GenresSecondExpandListHolder(OnlineSecondExpandListBinding binding) {
        super(binding);
    }

    @Override
    public void setDataWithPayloads(GenresPlayList data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        // An empty payload list means a full rebind. Any payload is treated as a play-state change
        // and only refreshes the toggle, reading the stored data field rather than the argument.
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            bindPlayingId(this.data.getPlayingListId(), binding.playlistPlayPause);
        }
    }

    @Override
    public void setData(GenresPlayList data) {
        super.setData(data);
        binding.ivPreview.setVisibility(View.VISIBLE);

        // The count is shown through a formatted string resource that takes the playlist's music
        // count as its argument.
        binding.tvCount.setText(context.getString(R.string.play_list_count, data.getMusicCount()));
        binding.tvTitle.setText(data.getTitle());
        bindPlayingId(data.getPlayingListId(), binding.playlistPlayPause);
        ImageLoader.with(binding.ivCover)
                .load(data.getDisPlayCover())
                .into(binding.ivCover);
    }
}
