/*
 * Binds a track row in a selection list: two labels come from the track's display title and artist
 * name, and the checkbox mirrors the track's selected flag.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.PlayMusicManagerBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

public class MusicSelectHolder extends BaseQuickHolder<Music, PlayMusicManagerBinding> {
    public MusicSelectHolder(PlayMusicManagerBinding binding) {
        super(binding);
    }


    @Override
    public void setData(Music data) {
        super.setData(data);
        binding.tvArtist.setText(data.getShowTitle());
        binding.tvTitle.setText(data.getArtistName());
        // The check state is set on every bind from the model, so a reused row never keeps another
        // track's check.
        binding.cbSelect.setChecked(data.isSelected());
    }
}
