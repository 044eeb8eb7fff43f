/*
 * Row view for one queued track that shows its title, routes clicks on its remove icon to the
 * adapter's child-click listener, and shows an animated indicator on the selected row. The adapter
 * calls setData and then setPlayingState on each bind.
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.PlayingBottomBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

public class PlayingBottomHolder extends BaseQuickHolder<Music, PlayingBottomBinding> {

    public PlayingBottomHolder(PlayingBottomBinding binding) {
        super(binding);
    }

    @Override
    public void setData(Music data) {
        super.setData(data);
        binding.tvTitle.setText(data.getShowTitle());
        // Registering the remove icon makes its clicks reach the adapter's
        // OnItemChildClickListener instead of the row click.
        addOnClickListener(binding.ivRemove.getId());
    }

    /**
     * The first flag means this row is the selected track and the second means the player is
     * playing; a selected but paused row shows a still icon, and other rows hide it with INVISIBLE
     * so the layout keeps its space.
     */
    public void setPlayingState(boolean isPlaying, boolean isActive) {
        binding.tvTitle.setSelected(isPlaying);
        if (isPlaying) {
            // The cast requires anim_playing to be an animation-list drawable; a fresh drawable is
            // set on each bind.
            AnimationDrawable animation = (AnimationDrawable) ContextCompat.getDrawable(context, R.drawable.anim_playing);
            binding.ivAnim.setImageDrawable(animation);
            if (isActive) {
                animation.start();
            }
            binding.ivAnim.setVisibility(View.VISIBLE);
        } else {
            binding.ivAnim.setVisibility(View.INVISIBLE);
        }
    }
}
