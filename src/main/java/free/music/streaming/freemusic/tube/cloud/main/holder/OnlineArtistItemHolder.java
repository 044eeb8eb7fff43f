/*
 * Binds one artist card showing the cover, name and track count, plus a play toggle. Its
 * visibility and selected state are refreshed on their own when the card is bound with payloads.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.text.TextUtils;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractCommonItemBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtist;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;

import java.util.List;

public class OnlineArtistItemHolder extends BaseQuickHolder<OnlineArtist, AbstractCommonItemBinding> {
    public OnlineArtistItemHolder(AbstractCommonItemBinding binding) {
        super(binding);
    }

    @Override
    public void setDataWithPayloads(OnlineArtist data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            // A payload rebind refreshes only the toggle and skips the image and text reload.
            updateState();
        }
    }

    @Override
    public void setData(OnlineArtist data) {
        super.setData(data);
        updateState();
        ImageLoader.with(binding.getRoot().getContext())
                .load(data.getCoverUrl())
                .apply(ImageOptions.placeholderMedium)
                .into(binding.cover);
        binding.title.setText(data.getName());
        binding.count.setText(context.getString(R.string.play_list_count, data.getMusicCount()));
    }

    private void updateState() {
        // The toggle is hidden when playback goes to an external player.
        binding.rightIcon.setVisibility(MusicUtils.shouldUseExternalPlayer() ? View.GONE : View.VISIBLE);
        // The card is selected only when the artist's playing-list id equals the saved playing id
        // and the floating player is active.
        boolean selected = TextUtils.equals(AppPrefs.getPlayingListId(), data.getPlayingListId())
                && FloatPlayerManager.getInstance().isActive();
        binding.rightIcon.setSelected(selected);
        // Registers the toggle's id for child clicks on every update, so taps reach the adapter's
        // child-click listener.
        addOnClickListener(binding.rightIcon.getId());
    }
}
