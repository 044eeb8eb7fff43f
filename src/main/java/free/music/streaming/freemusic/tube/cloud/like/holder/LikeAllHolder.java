/*
 * Fills one row of a music management list from a Music item: tvArtist gets the show title,
 * tvTitle gets the artist name, and the cbSelect checkbox mirrors the item's isSelected flag.
 */
package free.music.streaming.freemusic.tube.cloud.like.holder;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.PlayMusicManagerBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

public class LikeAllHolder extends BaseQuickHolder<Music, PlayMusicManagerBinding> {
    public LikeAllHolder(PlayMusicManagerBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void setData(Music item) {
        super.setData(item);
        binding.tvArtist.setText(item.getShowTitle());
        binding.tvTitle.setText(item.getArtistName());
        binding.cbSelect.setChecked(item.isSelected());
    }
}
