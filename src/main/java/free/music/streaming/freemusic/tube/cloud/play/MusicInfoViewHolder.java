/*
 * Fills the artist and title text views of a data-bound banner item from a Music entry and exposes
 * the item's root view as view. A null track and clearMusicInfo both set the two fields to empty
 * strings.
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.view.View;

import free.music.streaming.freemusic.tube.cloud.binding.PlayBannerItemBaseBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

public class MusicInfoViewHolder {

    public View view;
    private PlayBannerItemBaseBinding binding;

    public MusicInfoViewHolder(PlayBannerItemBaseBinding binding) {
        this.binding = binding;
        view = this.binding.getRoot();
    }

    public void showMusicInfo(Music music) {
        if (music == null) {
            binding.artistView.setText("");
            binding.titleView.setText("");
        } else {
            binding.artistView.setText(music.getArtistName());
            // The title comes from getShowTitle, and the artist from getArtistName.
            binding.titleView.setText(music.getShowTitle());
        }
    }

    public void clearMusicInfo() {
        binding.artistView.setText("");
        binding.titleView.setText("");
    }
}
