/*
 * Binds a plain TypedItem through the shared play list holder base, adding only spacing between
 * rows.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.support.v7.widget.RecyclerView;

import free.music.streaming.freemusic.tube.cloud.binding.ItemPlayListAddNewBinding;
import free.music.streaming.freemusic.tube.cloud.data.TypedItem;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;

public class PlayListAddNewHolder extends BasePlayListHolder<TypedItem, ItemPlayListAddNewBinding> {
    public PlayListAddNewHolder(ItemPlayListAddNewBinding binding, int position) {
        super(binding, position);
        // Every row except position 0 gets a 16 dp left margin, set once at construction, so the
        // first item keeps its layout margin and the rest are spaced apart.
        if (position != 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
            layoutParams.leftMargin = DisplayUtils.dpToPx(16.0F);
        }
    }

    @Override
    public void setData(TypedItem typedItem) {
        super.setData(typedItem);
    }
}
