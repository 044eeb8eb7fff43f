/*
 * Binds a Music item into a PlayMusicManagerBinding row through the LikeManagerHolder base,
 * writing the show title into tvArtist, the artist name into tvTitle, and isSelected into the
 * cbSelect checkbox.
 */
package free.music.streaming.freemusic.tube.cloud.like.holder;

import free.music.streaming.freemusic.tube.cloud.binding.PlayMusicManagerBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

public class LikeMusicManagerHolder extends LikeManagerHolder<Music> {

    public LikeMusicManagerHolder(PlayMusicManagerBinding viewBinding) {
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
