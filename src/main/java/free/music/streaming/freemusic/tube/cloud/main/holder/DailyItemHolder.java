/*
 * Binds one track row from a whole list of tracks, picking the entry at the holder's adapter
 * position. It shows cover, title, artist, download, favorite and playing state, and clicks on the
 * like, menu and favorite views go to the adapter.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.text.TextUtils;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.DailyItemBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

import java.util.List;

public class DailyItemHolder extends BaseQuickHolder<List<Music>, DailyItemBinding> {
    public DailyItemHolder(DailyItemBinding binding) {
        super(binding);
    }

    @Override
    public void setDataWithPayloads(List<Music> data, List<Object> payloads) {
        // Only delegates, so payload updates get no extra handling in this class.
        super.setDataWithPayloads(data, payloads);
    }

    @Override
    public void setData(List<Music> data) {
        super.setData(data);
        // The list must be the adapter's full data so the adapter position indexes the same track.
        Music music = data.get(getAdapterPosition());
        ImageLoader.with(binding.getRoot().getContext())
                .load(music.getCoverPath())
                .apply(ImageOptions.placeholderSmall)
                .into(binding.ivCover);
        // The like button exists only when downloading is enabled, and its selected state shows
        // whether the track is downloaded.
        binding.ibLike.setVisibility(AppPrefs.isDownloadEnabled() ? View.VISIBLE : View.GONE);
        binding.ibLike.setSelected(music.isDownloaded());
        binding.tvTitle.setText(music.getShowTitle());
        binding.ivFavorite.setSelected(DataStoreManager.getInstance().containsMusic(music));
        binding.tvArtist.setText(music.getArtistName());
        addOnClickListener(binding.ibLike.getId());
        addOnClickListener(binding.ibMenu.getId());
        addOnClickListener(binding.ivFavorite.getId());
        // A row counts as playing only when both its playing list id and its primary key match the
        // stored values, so the same track in another list is not highlighted.
        boolean isPlaying = TextUtils.equals(music.getPlayingListId(), AppPrefs.getPlayingListId()) &&
                TextUtils.equals(AppPrefs.getMusicPrimaryKey(), music.getPrimarykey());
        itemView.setActivated(isPlaying);
    }

}
