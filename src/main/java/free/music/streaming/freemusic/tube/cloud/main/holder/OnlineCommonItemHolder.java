/*
 * Binds one second-level entry (OnlineSecondType) into a card with a title, cover and track count,
 * and uses bindSecondType from BaseOnlinePlayHolder for the play button state. For a custom entry,
 * the title and image are fixed and the count comes from loading the first playlist on a new
 * thread, then updating the text on the main thread. For any other entry, the title and image come
 * from the data and the count is the size of the first playlist's video id list. A payload update
 * only rebinds the play button.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractCommonItemBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.events.ShuffleEventSubscriber;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListSourceFactory;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

import rx.Subscription;
import rx.schedulers.Schedulers;

import java.util.List;

/**
 * 二级歌单列表
 */

public class OnlineCommonItemHolder extends BaseOnlinePlayHolder<OnlineSecondType, AbstractCommonItemBinding> {

    /**
     * The pending track-count load for a custom entry. It is cancelled at the start of every
     * setData, so a late result for a previous entry cannot overwrite this card's count.
     */
    private Subscription countSubscription;

    public OnlineCommonItemHolder(AbstractCommonItemBinding binding) {
        super(binding);


    }

    @Override
    public void setDataWithPayloads(OnlineSecondType data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            bindSecondType(this.data, binding.playButton);
        }
    }

    @Override
    public void setData(OnlineSecondType data) {
        super.setData(data);
        if (countSubscription != null) {
            countSubscription.unsubscribe();
            countSubscription = null;
        }
        // The play button state is bound before the custom or regular branch so that both branches
        // share it.
        bindSecondType(this.data, binding.playButton);
        Object cover = null;
        if(data.isCustom()) {
            binding.title.setText(R.string.customized_music_playlist_des);
            binding.cover.setVisibility(View.VISIBLE);
            cover = R.mipmap.img_custom_mix;
            // The first playlist is cast to IPlayList to build its loading source. The
            // subscription is kept so that the next bind can cancel it.
            countSubscription = PlayListSourceFactory.createSource((IPlayList) data.getPlayListData().get(0)).loadMusic()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                    .subscribe(new ShuffleEventSubscriber<List<Music>>() {
                        @Override
                        public void onNext(List<Music> musics) {
                            super.onNext(musics);
                            // A null or empty result leaves the count text as it was.
                            if (musics != null && musics.size() > 0) {
                                binding.count.setText(context.getString(R.string.play_list_count, musics.size()));
                            }
                        }
                    });
        } else {
            binding.title.setText(data.getTitle());
            cover = data.getImg();
            // Any failure while reading the first playlist's video ids, such as a missing playlist
            // or a null list, is swallowed and leaves the count text unchanged.
            try {
                binding.count.setText(context.getString(R.string.play_list_count, data.getPlayListData().get(0).getVideoId().size()));
            } catch (Exception ignored) {
            }
        }
        // cover is either the bundled custom-mix resource id or the entry's image, loaded with the
        // medium placeholder.
        ImageLoader.with(binding.getRoot().getContext())
                .load(cover)
                .apply(ImageOptions.placeholderMedium)
                .into(binding.cover);
    }
}
