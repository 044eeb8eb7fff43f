/*
 * Shows the local-music playlist entry with a fixed title, the track count, the first track's
 * title and a rounded cover taken from the first track. All of these come from a list loaded off
 * the main thread under the key "LOCAL_PLAY_LIST_ID". The depth passed at construction decides
 * which controls appear, and the loaded list then decides whether the play button shows. The play
 * button's selected state reflects whether this list is the playing one while the floating player
 * is active. Each full bind cancels any earlier load before starting a new one, so results meant
 * for a previous bind never land in the reused views.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.business.subscriber.ApiSubscriber;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.binding.ItemSystemPlayListBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.CollectionUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;

import rx.Subscription;

import java.util.List;

public class LocalPlayListHolder extends BasePlayListHolder<MultiItemEntity, ItemSystemPlayListBinding> {
    /**
     * The in-flight local-music load. It is kept so that the next bind can cancel it before its
     * late result overwrites the views.
     */
    private Subscription subscription;

    public LocalPlayListHolder(ItemSystemPlayListBinding binding, int depth) {
        super(binding, depth);
    }

    @Override
    public void setDataWithPayloads(MultiItemEntity data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        if (payloads.isEmpty()) {
            updateSelection();
        } else {
            setData(data);
        }
    }

    @Override
    public void setData(MultiItemEntity data) {
        super.setData(data);
        // Depth 1 hides the play button, depth 2 also hides the arrow, and any other depth makes
        // the play button clickable. For depth 0, onNext later decides whether the button is
        // actually visible.
        if (depth == 1) {
            binding.playButton.setVisibility(View.GONE);
        } else if (depth == 2) {
            binding.playButton.setVisibility(View.GONE);
            binding.arrowIcon.setVisibility(View.GONE);
        } else {
            addOnClickListener(binding.playButton.getId());
        }
        binding.titleText.setText(R.string.play_list_local_music);
        loadLocalMusic();
        updateSelection();
    }

    private void updateSelection() {
        // Both conditions must hold. A saved playing-list id that matches, while the floating
        // player is inactive, still shows the button unselected.
        boolean isSelected = TextUtils.equals(AppPrefs.getPlayingListId(),
                "LOCAL_PLAY_LIST_ID")
                && FloatPlayerManager.getInstance().isActive();
        binding.playButton.setSelected(isSelected);
    }

    private void loadLocalMusic() {
        // Cancels an unfinished earlier load so that only the newest query updates this holder.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The list is read on the io scheduler, and onNext is delivered on the main thread so it
        // can touch views.
        subscription = MusicUtils.loadLocalMusicList("LOCAL_PLAY_LIST_ID")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiSubscriber<List<Music>>() {
                    @Override
                    public void onNext(List<Music> musics) {
                        super.onNext(musics);
                        // A null result is counted as zero tracks.
                        binding.countText.setText(
                                context.getString(R.string.play_list_count, musics == null ? 0 : musics.size()));

                        String firstCoverPath = MusicUtils.getFirstCoverPath(musics);
                        // With no cover path, the placeholder itself is loaded as the image; the
                        // Object casts give both branches one type. Every image is centre-cropped
                        // and then given 4dp rounded corners.
                        ImageLoader.with((Context) context)
                                .load(TextUtils.isEmpty(firstCoverPath) ? (Object) ImageOptions.placeholderSmall : (Object) firstCoverPath)
                                .apply(ImageOptions.placeholderSmall
                                        .transform(new MultiTransformation<>(new CenterCrop(),
                                                new RoundedCorners(DisplayUtils.dpToPx(4.0F)))))
                                .into(binding.flagIcon);

                        // The button shows only at depth 0, when playback is not handed to an
                        // external player, and when at least one track exists. For example, depth
                        // 0 with an empty library gives GONE.
                        binding.playButton.setVisibility(
                                (depth == 0
                                        && !MusicUtils.shouldUseExternalPlayer()
                                        && !CollectionUtils.isNullOrEmpty(musics))
                                        ? View.VISIBLE : View.GONE);

                        // The description shows the first track's title and is hidden for a null
                        // or empty list.
                        if (!CollectionUtils.isNullOrEmpty(musics)) {
                            Music firstMusic = musics.get(0);
                            binding.descText.setText(firstMusic.getShowTitle());
                            binding.descText.setVisibility(View.VISIBLE);
                        } else {
                            binding.descText.setVisibility(View.GONE);
                        }
                    }
                });
    }
}
