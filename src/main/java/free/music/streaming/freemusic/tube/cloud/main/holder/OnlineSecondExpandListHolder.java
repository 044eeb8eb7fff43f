/*
 * Binds one playlist in the expanded list of a second-level entry. The title and stored count are
 * shown first, then the tracks are loaded through CustomPlayListSource on a new thread. On the
 * main thread, the result updates the play/pause state, the cover (taken from the first track) and
 * the count (set to the loaded size). A payload update only rebinds the play/pause state, and only
 * once a load source exists.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.binding.OnlineSecondExpandListBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.events.ShuffleEventSubscriber;
import free.music.streaming.freemusic.tube.cloud.loader.CustomPlayListSource;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

import rx.schedulers.Schedulers;

import java.util.List;

/**
 * 播放列表展开显示数据
 */

public class OnlineSecondExpandListHolder extends BaseOnlinePlayHolder<PlayListData, OnlineSecondExpandListBinding> {
    /**
     * Created on the first bind and pointed at each new playlist through setPlayList afterwards.
     */
    private CustomPlayListSource loader;

    public OnlineSecondExpandListHolder(OnlineSecondExpandListBinding binding) {
        super(binding);
    }

    @Override
    public void setDataWithPayloads(PlayListData data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        if (payloads.isEmpty()) {
            setData(data);
        } else {
            // A non-null loader shows that setData has run at least once, so there is bound data
            // whose play state can be refreshed.
            if (loader != null && this.data != null) {
                bindPlayingId(this.data.getPlayingListId(), binding.playlistPlayPause);
            }
        }
    }

    @Override
    public void setData(PlayListData data) {
        super.setData(data);
        binding.tvTitle.setText(data.getTitle());
        // The stored count is shown until the load replaces it with the number of tracks actually
        // loaded.
        binding.tvCount.setText(context.getString(R.string.play_list_count, data.getMusicCount()));
        if (loader == null) {
            loader = new CustomPlayListSource(data);
        } else {
            loader.setPlayList(data);
        }
        // The subscription is not kept. Stale results for a previous item are filtered in onNext
        // instead of being cancelled.
        loader.loadMusic().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribe(new ShuffleEventSubscriber<List<Music>>() {
                    @Override
                    public void onNext(List<Music> musics) {
                        super.onNext(musics);
                        // The reference comparison drops results when the holder has been rebound
                        // to another playlist. An empty or null result leaves the stored count and
                        // the placeholder cover in place.
                        if (musics != null && musics.size() > 0 && OnlineSecondExpandListHolder.this.data == data) {
                            // 绑定播放器图标状态
                            bindPlayingId(data.getPlayingListId(), binding.playlistPlayPause);
                            Music music = musics.get(0);
                            // 设置封面
                            OnlineSecondExpandListHolder.this.data.setDisPlayCover(music.getCoverPath());
                            ImageLoader.with(binding.getRoot())
                                    .load(music.getCoverPath())
                                    .apply(ImageOptions.placeholderLarge)
                                    .into(binding.ivCover);
                            // The count is replaced by the loaded size; for example, a stored
                            // count of 30 with 28 loaded tracks shows 28.
                            binding.tvCount.setText(context.getString(R.string.play_list_count, musics.size()));
                        }
                    }
                });
    }
}
