/*
 * Binds one saved online playlist row with its cover, display name, track count, a menu button and
 * a play button; taps on the two buttons are registered so the outer adapter handles them. The
 * count comes from the cached value unless it is unknown (-1) or its update time is a day or more
 * away from now. In that case OnlinePlayListFetcherImpl refetches the playlist, and the result is
 * applied only if it still equals the bound data. A payload update only refreshes the play
 * button's selected state.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.text.TextUtils;
import android.view.View;

import com.android.business.subscriber.ApiSubscriber;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.ItemPlayListBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.loader.OnlinePlayListFetcher;
import free.music.streaming.freemusic.tube.cloud.loader.OnlinePlayListFetcherImpl;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;

import java.util.List;

public class OnlinePlayListHolder extends BaseQuickHolder<OnlinePlayList, ItemPlayListBinding> {
    /**
     * Created lazily on the first stale count and reused for later fetches from this holder.
     */
    private OnlinePlayListFetcher loader;

    public OnlinePlayListHolder(ItemPlayListBinding binding) {
        super(binding);
    }

    @Override
    public void setDataWithPayloads(OnlinePlayList data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            this.updateSelection();
        }
    }

    @Override
    public void setData(OnlinePlayList data) {
        super.setData(data);
        // The local customized playlist uses the bundled mix image; all other playlists load their
        // display cover.
        if(TextUtils.equals(data.getOnlineAddress(), IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID)) {
            ImageLoader.with(context)
                    .load(R.mipmap.img_custom_mix)
                    .apply(ImageOptions.placeholderSmall)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(binding.cover);
        } else {
            ImageLoader.with(context)
                    .load(data.getDisPlayCover())
                    .apply(ImageOptions.placeholderSmall)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(binding.cover);
        }
        binding.nameText.setText(data.getDisPlayName());
        binding.countText.setVisibility(View.VISIBLE);
        bindCount(data);
        binding.menuButton.setVisibility(View.VISIBLE);
        // Registers both buttons as child-click views, so their taps go to the outer adapter's
        // child-click listener and not to this holder.
        addOnClickListener(binding.menuButton.getId());
        addOnClickListener(binding.playButton.getId());
    }

    private void bindCount(OnlinePlayList data) {
        int count = data.getMusicCount();
        long time = data.getUpdateTime();
        // the cached count is trusted for one day
        if (count == -1 || Math.abs(System.currentTimeMillis() - time) >= 86400000L) {
            // The count text is blank while a fetch is pending, and the play button keeps its
            // previous visibility until a result arrives.
            binding.countText.setText("");
            if (loader == null) {
                loader = new OnlinePlayListFetcherImpl();
            }
            loader.fetch(data).subscribe(new ApiSubscriber<OnlinePlayList>() {
                @Override
                public void onNext(OnlinePlayList list) {
                    super.onNext(list);
                    // A recycled holder may now show a different playlist, so the result is
                    // applied only when it equals the currently bound data.
                    if (OnlinePlayListHolder.this.data.equals(list)) {
                        // The fetched count is copied onto the bound object, and the text and play
                        // button follow it.
                        OnlinePlayListHolder.this.data.setMusicCount(list.getMusicCount());
                        binding.countText.setText(context.getString(R.string.play_list_count, list.getMusicCount()));
                        // The play button is hidden when the playlist has no tracks (count zero or
                        // below) or when an external player is used.
                        binding.playButton.setVisibility(list.getMusicCount() <= 0 || MusicUtils.shouldUseExternalPlayer() ? View.GONE : View.VISIBLE);
                    }
                }
            });
        } else {
            binding.countText.setText(context.getString(R.string.play_list_count, count));
            binding.playButton.setVisibility(count <= 0 || MusicUtils.shouldUseExternalPlayer() ? View.GONE : View.VISIBLE);
        }
        // Selection is refreshed on both paths, even while a fetch is still pending.
        this.updateSelection();

    }

    private void updateSelection() {
        boolean selected = TextUtils.equals(AppPrefs.getPlayingListId(), data.getPlayingListId()) && FloatPlayerManager.getInstance().isActive();
        binding.playButton.setSelected(selected);
    }
}
