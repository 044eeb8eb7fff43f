/*
 * Binds the rows of a sectioned artist list. Header rows show only a larger, dimmed title, while
 * item rows show the artist's name in white next to its cover. Both kinds share one layout, so
 * each text size, color and cover visibility set by one branch is set again by the other, which
 * keeps reused rows correct.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractArtistListBinding;
import free.music.streaming.freemusic.tube.cloud.data.ArtistSection;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

public class OnlineArtistListHolder extends BaseQuickHolder<ArtistSection, AbstractArtistListBinding> {
    public OnlineArtistListHolder(AbstractArtistListBinding binding) {
        super(binding);
        // Adds 24dp of horizontal padding and keeps the layout's top and bottom padding.
        itemView.setPadding(DisplayUtils.dpToPx(24.0F), itemView.getPaddingTop(),
                DisplayUtils.dpToPx(24.0F), itemView.getPaddingBottom());
    }


    @Override
    public void setData(ArtistSection data) {
        super.setData(data);
        // Header rows take their text from the section's header string and hide the cover.
        if (data.isHeader) {
            binding.title.setText(data.header);
            binding.cover.setVisibility(View.GONE);
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            binding.title.setTextColor(ContextCompat.getColor(context, R.color.white_56p_color));
        } else {
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Opaque white, which replaces the dimmed header color when a header row is reused as
            // an item.
            binding.title.setTextColor(0xFFFFFFFF);
            binding.cover.setVisibility(View.VISIBLE);
            // Item rows read the artist from the section's t field.
            binding.title.setText(this.data.t.getName());
            ImageLoader.with(binding.getRoot())
                    .load(this.data.t.getCoverUrl())
                    .apply(ImageOptions.placeholderGray)
                    .into(binding.cover);
        }

    }
}
