/*
 * Binds a play list row in the list manager: cover, name, a sort button wired to the adapter's
 * child-click callback, and a checkbox that mirrors the item's selected flag. onLoadMore and
 * onRefresh, from RefreshListener, switch the row between a translucent white tint and a clear
 * background.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.graphics.Color;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.RefreshListener;
import free.music.streaming.freemusic.tube.cloud.binding.PlayListManagerBinding;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

public class PlayListManagerHolder extends BaseQuickHolder<IPlayList, PlayListManagerBinding> implements RefreshListener {
    public PlayListManagerHolder(PlayListManagerBinding binding) {
        super(binding);
    }

    @Override
    public void setData(IPlayList iPlayList) {
        super.setData(iPlayList);
        String coverPath = data.getDisPlayCover();
        // A null cover loads nothing, so the image view shows the placeholder instead of an older cover.
        ImageLoader.with(itemView).load((Object) coverPath).apply(ImageOptions.placeholderSmall).into(binding.ivCover);
        binding.tvTitle.setText(iPlayList.getDisPlayName());
        binding.tvArtist.setVisibility(View.GONE);
        binding.sortBtn.setVisibility(View.VISIBLE);
        // The sort button is registered on each bind so that taps on it reach the adapter's
        // child-click listener.
        addOnClickListener(binding.sortBtn.getId());
        binding.cbSelect.setChecked(iPlayList.isSelected());
    }

    @Override
    public void onLoadMore() {
        // The color string is ARGB, so 33 is the alpha, which gives the row a faint white tint.
        itemView.setBackgroundColor(Color.parseColor("#33ffffff"));
    }

    @Override
    public void onRefresh() {
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Hands callers the sort button as this row's action view.
     */
    public View getActionView() {
        return binding.sortBtn;
    }
}
