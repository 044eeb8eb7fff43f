/*
 * Binds a playlist group's header row. Depth and group type decide which buttons show, the label
 * is a string resource filled with the item count, and the arrow turns to show whether the group
 * is expanded.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.PlayListControllerBinding;
import free.music.streaming.freemusic.tube.cloud.data.ExpandableItem;

import java.util.List;

public class ControllerHolder extends BasePlayListHolder<ExpandableItem, PlayListControllerBinding> {
    private AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public ControllerHolder(PlayListControllerBinding binding, int depth) {
        super(binding, depth);
    }

    @Override
    public void setData(ExpandableItem data) {
        super.setData(data);
        List<MultiItemEntity> list = data.getSubItems();

        // Nested headers lose all three controls. The online group keeps an invisible play button
        // that still takes space but gets no click. Any other top-level group shows play and
        // registers its click.
        if (depth != 0) {
            binding.playBtn.setVisibility(View.GONE);
            binding.addPlaylistBtn.setVisibility(View.GONE);
            binding.ivArrow.setVisibility(View.GONE);
        } else if (data.type == R.string.play_list_online_title) {
            binding.playBtn.setVisibility(View.INVISIBLE);
        } else {
            binding.playBtn.setVisibility(View.VISIBLE);
            addOnClickListener(binding.playBtn.getId());
        }

        addOnClickListener(binding.addPlaylistBtn.getId());

        // data.type serves as the string resource id. The count is the sub-item count minus
        // data.index: 5 sub-items with index 1 show 4, and a null list shows 0.
        binding.tvPlaylist.setText(
                context.getString(
                        data.type,
                        list == null ? 0 : list.size() - data.index
                )
        );

        float degrees = binding.ivArrow.getRotation();
        if (data.isExpanded()) {
            // The rotation starts only when the arrow is not already at 0 or -90 degrees, so
            // rebinding an unchanged row does not replay the 400 ms animation.
            if (degrees != 0) {
                binding.ivArrow.animate().rotation(0f)
                        .setDuration(400)
                        .setInterpolator(interpolator)
                        .start();
            }
        } else {
            if (degrees != -90f) {
                binding.ivArrow.animate().rotation(-90f)
                        .setDuration(400)
                        .setInterpolator(interpolator)
                        .start();
            }
        }
    }
}
