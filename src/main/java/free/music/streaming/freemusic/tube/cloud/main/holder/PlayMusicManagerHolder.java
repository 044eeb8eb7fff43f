/*
 * Binds one song row in the manager list: the music's two text fields, the cover view and a
 * checkbox that mirrors the row's selected flag. onLoadMore and onRefresh switch the background
 * between a tint and clear.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.graphics.Color;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.RefreshListener;
import free.music.streaming.freemusic.tube.cloud.binding.PlayMusicManagerBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;

public class PlayMusicManagerHolder extends BaseQuickHolder<PlayMusicTable, PlayMusicManagerBinding> implements RefreshListener {
    public PlayMusicManagerHolder(PlayMusicManagerBinding binding) {
        super(binding);
    }

    @Override
    public void setData(PlayMusicTable playMusicTable) {
        super.setData(playMusicTable);
        binding.ivCover.setVisibility(View.VISIBLE);
        Music music = playMusicTable.getMusic();
        // A row without a music leaves both text views holding whatever an earlier binding wrote,
        // while the checkbox is still updated.
        if (music != null) {
            binding.tvArtist.setText(music.getShowTitle());
            binding.tvTitle.setText(music.getArtistName());
        }
        binding.cbSelect.setChecked(playMusicTable.isSelected());
    }

    @Override
    public void onLoadMore() {
        itemView.setBackgroundColor(Color.parseColor("#33ffffff"));
    }

    @Override
    public void onRefresh() {
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Callers receive the cover view, which is forced visible on every bind, as the action view.
     */
    public View getActionView() {
        return binding.ivCover;
    }
}
