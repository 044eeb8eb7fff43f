/*
 * Binds a user play list row: cover, name, song count and a play button whose visibility and
 * selected state depend on nesting depth, the song list and the current player. setData lays out
 * the static parts, then loadSongCount reads the list's songs off the main thread and fills in the
 * count and play button once they arrive. setDataWithPayloads does a full rebind for an empty
 * payload list and otherwise only refreshes the selected state, so a playback change does not
 * reload songs.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.binding.ItemPlayListBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

public class PlayListHolder extends BasePlayListHolder<PlayList, ItemPlayListBinding> {
    /**
     * Holds the pending song count load so that a rebind can cancel it before starting another.
     */
    private Subscription subscription;

    public PlayListHolder(ItemPlayListBinding binding, int position) {
        super(binding, position);
        if (position != 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
            layoutParams.leftMargin = DisplayUtils.dpToPx(16.0F);
        }
    }

    @Override
    public void setDataWithPayloads(PlayList typedItem, List<Object> payloads) {
        super.setDataWithPayloads(typedItem, payloads);
        if (payloads.isEmpty()) {
            setData(typedItem);
        } else {
            updateSelection();
        }
    }

    @Override
    public void setData(PlayList playList) {
        super.setData(playList);
        // Depth 1 shows an arrow instead of the play and menu buttons, and depth 2 hides both
        // buttons. Any other depth registers play and menu taps for the adapter's child-click
        // callback.
        if (depth == 1) {
            binding.playButton.setVisibility(View.GONE);
            binding.arrowIcon.setVisibility(View.VISIBLE);
            binding.menuButton.setVisibility(View.GONE);
        } else if (depth == 2) {
            binding.playButton.setVisibility(View.GONE);
            binding.menuButton.setVisibility(View.GONE);
        } else {
            addOnClickListener(binding.playButton.getId());
            addOnClickListener(binding.menuButton.getId());
        }
        ImageLoader.with(context).load(playList.getCoverPath()).apply(ImageOptions.placeholderSmall).into(binding.cover);
        binding.nameText.setText(playList.getDisPlayName());
        binding.countText.setVisibility(View.VISIBLE);
        loadSongCount(playList);
        updateSelection();
    }


    private void loadSongCount(PlayList playList) {
        // Cancelling the previous load keeps a recycled holder from writing an older list's count
        // into a row now bound to a different list.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                load((Subscriber) o);
            }

            public void load(Subscriber<? super List<PlayMusicTable>> subscriber) {
                // Resets the list's song rows and reads them again, both on the io scheduler set
                // below.
                playList.resetPlayMusicTables();
                subscriber.onNext(playList.getPlayMusicTables());
                subscriber.onCompleted();
            }
        }).filter(new Func1() {
            @Override
            public Object call(Object object) {
                return isNotNull((List)object);
            }

            public Boolean isNotNull(List<PlayMusicTable> list) {
                // Null lists are dropped here, so onNext never sees null and can call size()
                // directly.
                return list != null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<List<PlayMusicTable>>() {
            @Override
            public void onNext(List<PlayMusicTable> data) {
                super.onNext(data);
                binding.countText.setText(context.getString(R.string.play_list_count, data.size()));
                // Example: depth 0, three songs and no external player give a visible play button.
                // Zero songs, an external player or any nonzero depth hides it.
                binding.playButton.setVisibility(data.size() == 0 || MusicUtils.shouldUseExternalPlayer() || depth != 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void updateSelection() {
        // Selected only when the stored playing list id equals this list's id and the floating
        // player is active. Two null ids also count as equal.
        boolean selected = TextUtils.equals(AppPrefs.getPlayingListId(), data.getPlayingListId()) && FloatPlayerManager.getInstance().isActive();
        binding.playButton.setSelected(selected);
    }
}
