/*
 * Binds a built-in play list row: title, song count, a cover icon, the first song's title and a
 * play button. Download lists take their count from MusicDownloadManager and their songs from the
 * stored play list of download type. Other lists re-read their own song rows and count them. Both
 * loads run on the io scheduler, deliver on the main thread and end in applyCover. Each load keeps
 * its own subscription and cancels the previous one before it restarts.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.text.TextUtils;
import android.view.View;

import com.android.business.subscriber.ApiSubscriber;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.MultiTransformation;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.binding.ItemSystemPlayListBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.CollectionUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.TimerUtils;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SystemPlayListHolder extends BasePlayListHolder<PlayList, ItemSystemPlayListBinding> {
    private Subscription playMusicSubscription;
    private Subscription downloadSubscription;

    public SystemPlayListHolder(ItemSystemPlayListBinding binding, int position) {
        super(binding, position);
    }

    @Override
    public void setDataWithPayloads(PlayList typedItem, List<Object> payloads) {
        super.setDataWithPayloads(typedItem, payloads);
        // A non-empty payload only refreshes the play button's selected state and leaves the
        // loaded songs and cover in place.
        if (payloads.isEmpty()) {
            setData(typedItem);
        } else {
            updateSelection();
        }
    }

    @Override
    public void setData(PlayList playList) {
        super.setData(playList);
        // Depth 1 hides the play button, and depth 2 hides it and the arrow. Other depths register
        // play taps for the adapter's child-click callback.
        if (depth == 1) {
            binding.playButton.setVisibility(View.GONE);
        } else if (depth == 2) {
            binding.playButton.setVisibility(View.GONE);
            binding.arrowIcon.setVisibility(View.GONE);
        } else {
            addOnClickListener(binding.playButton.getId());
        }
        binding.titleText.setText(playList.getDisPlayName());

        if (playList.getLocalPlayListType() == LocalPlayListType.DOWNLOAD) {
            // The download count is shown at once from the download manager, and the download song
            // load below does not replace it.
            binding.countText.setText(context.getString(R.string.play_list_count, MusicDownloadManager.getInstance().getPrimaryKeyCount()));
            loadDownloadMusics();
        } else {
            loadPlayListMusics(playList);
        }
        updateSelection();
    }

    private void loadDownloadMusics() {
        TimerUtils.unsubscribeQuietly(downloadSubscription);
        downloadSubscription = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                load((Subscriber) o);
            }

            public void load(Subscriber<? super List<Music>> subscriber) {
                // Looks up the single play list stored with the download type's ordinal and takes
                // its song rows.
                List<PlayMusicTable> musicTables = DataStoreManager.getInstance().getSession().getPlayListDao().queryBuilder().where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal())).unique().getPlayMusicTables();
                List<Music> download = new ArrayList<>();
                // Each row is mapped to its music in order, so applyCover sees the songs in the
                // list's row order.
                for (PlayMusicTable table : musicTables){
                    download.add(table.getMusic());
                }
                subscriber.onNext(download);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<List<Music>>() {
            @Override
            public void onNext(List<Music> data) {
                super.onNext(data);
                applyCover(data, true);
            }
        });
    }

    private void loadPlayListMusics(final PlayList playList) {
        TimerUtils.unsubscribeQuietly(playMusicSubscription);
        playMusicSubscription = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                load((Subscriber) o);
            }

            public void load(Subscriber<? super List<Music>> subscriber) {
                // Resets this list's song rows and reads them again off the main thread. The count
                // text later uses the size of this fresh list.
                playList.resetPlayMusicTables();
                List<PlayMusicTable> musicTables = playList.getPlayMusicTables();
                List<Music> download = new ArrayList<>();
                for (PlayMusicTable table : musicTables){
                    download.add(table.getMusic());
                }
                subscriber.onNext(download);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<List<Music>>() {
            @Override
            public void onNext(List<Music> data) {
                super.onNext(data);
                binding.countText.setText(context.getString(R.string.play_list_count, data.size()));
                applyCover(data, false);
            }
        });
    }

    // Download lists always show the fixed library icon; other lists show the first cover or a placeholder.
    private void applyCover(List<Music> data, boolean isDownload) {
        String coverPath = MusicUtils.getFirstCoverPath(data);
        // Example: a non-download list whose first cover path is empty loads the small default
        // placeholder. With a path, it loads that path instead.
        Object placeHolder = TextUtils.isEmpty(coverPath) ? R.mipmap.ic_music_default_place_holder_small : coverPath;
        Object flag = isDownload ? R.mipmap.library_like_default : placeHolder;
        // The play button shows only at depth 0, without the external player and with at least one
        // song. A null or empty list hides it.
        binding.playButton.setVisibility(depth == 0 && !MusicUtils.shouldUseExternalPlayer() && !CollectionUtils.isNullOrEmpty(data) ? View.VISIBLE : View.GONE);
        // The icon is center-cropped and rounded with 4 dp corners.
        ImageLoader.with(context).load(flag).apply(ImageOptions.placeholderSmall.transform(new MultiTransformation(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(DisplayUtils.dpToPx(4.0F))))).into(binding.flagIcon);
        // The description shows the first song's title, or is hidden when there are no songs.
        if (!CollectionUtils.isNullOrEmpty(data)) {
            Music music = data.get(0);
            binding.descText.setText(music.getShowTitle());
            binding.descText.setVisibility(View.VISIBLE);
        } else {
            binding.descText.setVisibility(View.GONE);
        }
    }

    private void updateSelection() {
        // Selected only when the stored playing list id equals this list's id and the floating
        // player is active.
        boolean selected = TextUtils.equals(AppPrefs.getPlayingListId(), data.getPlayingListId()) && FloatPlayerManager.getInstance().isActive();
        binding.playButton.setSelected(selected);
    }
}
