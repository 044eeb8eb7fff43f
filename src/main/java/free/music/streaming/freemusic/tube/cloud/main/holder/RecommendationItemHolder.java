/*
 * Binds one recommended play list card: the title, then a cover and up to three preview song
 * titles fetched through a CustomPlayListSource. The loader is created on the first bind and
 * pointed at each new item after that, and each bind cancels the previous load. A payload-only
 * update skips loading and only re-applies the playing state for the list.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.binding.ChatsItemBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.events.ShuffleEventSubscriber;
import free.music.streaming.freemusic.tube.cloud.loader.CustomPlayListSource;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class RecommendationItemHolder extends BaseOnlinePlayHolder<PlayListData, ChatsItemBinding> {
    private CustomPlayListSource loader;

    private Subscription loadSubscription;

    public RecommendationItemHolder(ChatsItemBinding binding) {
        super(binding);
    }

    @Override
    public void setDataWithPayloads(PlayListData playListData, List<Object> payloads) {
        super.setDataWithPayloads(playListData, payloads);
        if (payloads.isEmpty()) {
            setData(playListData);
        } else if (loader != null && data != null) {
            bindPlayingId(data.getPlayingListId(), binding.playlistPlayPause);
        }
    }

    @Override
    public void setData(final PlayListData item) {
        super.setData(item);
        binding.tvTitle.setText(item.getTitle());
        if (loader == null) {
            loader = new CustomPlayListSource(item);
        } else {
            loader.setPlayList(item);
        }

        // Cancelling the old load keeps a slow result for a previous list from filling this row's
        // cover and previews.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        // Loading subscribes on a new thread, and results arrive on the main thread, where the
        // views are touched.
        loadSubscription = loader.loadMusic().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribe(new ShuffleEventSubscriber<List<Music>>() {
                    @Override
                    public void onNext(List<Music> musics) {
                        super.onNext(musics);
                        // A null or empty result leaves the cover and previews as they were.
                        if (musics != null && musics.size() > 0) {
                            bindPlayingId(item.getPlayingListId(), binding.playlistPlayPause);
                            // Only the first three songs are used. Index 0 sets the cover, also
                            // stored on data, and the first preview; index 1 sets the second
                            // preview; index 2 sets the third and stops. Example: two songs fill
                            // two previews and leave the third text unchanged.
                            for (int i = 0; i < musics.size(); i++) {
                                if (i == 0) {
                                    Music first = musics.get(i);
                                    data.setDisPlayCover(first.getCoverPath());
                                    ImageLoader.with(binding.getRoot()).load(first.getCoverPath()).apply(ImageOptions.placeholderLight).into(binding.ivCover);
                                    binding.previewFirst.setText(first.getShowTitle());
                                } else if (i == 1) {
                                    Music first = musics.get(i);
                                    binding.previewSecond.setText(first.getShowTitle());
                                } else if (i == 2) {
                                    Music first = musics.get(i);
                                    binding.previewThird.setText(first.getShowTitle());
                                    break;
                                }
                            }
                        }
                    }
                });
    }
}
