/*
 * Shows the home page's daily songs block. The first playlist of the section's first entry is
 * loaded through CustomPlayListSource, and its tracks are listed in a nested adapter. setData does
 * one-time setup only while playList is null. loadMusics then subscribes to the source, copies the
 * result into the shared musics list and switches between the content state and an empty state
 * with a refresh button. Item clicks, child clicks and header play taps are forwarded to the outer
 * adapter's listeners and logged. updateSelection marks the play button selected when this
 * playlist is the one playing and the float player is active.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.android.business.analytics.EventTracker;
import com.android.business.subscriber.ApiSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractDailyBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.loader.CustomPlayListSource;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineDailyItemAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;

import rx.functions.Func1;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页每日歌曲显示
 */

public class OnlineDailyItemViewHolder extends BaseQuickHolder<OnlineFirstType, AbstractDailyBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created inside the first-bind block of setData; its data list is the musics field itself.
     */
    private OnlineDailyItemAdapter itemAdapter;
    /**
     * Created once, then pointed at the current playlist through setPlayList on each load; it is
     * also given to the nested adapter.
     */
    private CustomPlayListSource loader;
    private OnlineSecondType secondType;
    /**
     * Becomes non-null on the first bind whose data yields a playlist. Because it gates the
     * one-time setup, later binds with different data keep showing this first playlist.
     */
    private PlayListData playList;
    /**
     * The shared track list: the nested adapter holds it, and the map step in loadMusics clears
     * and refills it.
     */
    private List<Music> musics = new ArrayList<>();

    /**
     * The in-flight load. It is unsubscribed before a new load starts, so only the newest result
     * reaches the view.
     */
    private Subscription subscription;
    private BaseQuickAdapter quickAdapter;

    public OnlineDailyItemViewHolder(AbstractDailyBinding binding) {
        super(binding);
        // Button listeners are wired once here rather than per bind, so onClick always reads
        // whatever playList is current.
        bindButtons();
    }

    @Override
    protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.quickAdapter = adapter;
        return super.setAdapter(adapter);
    }

    private void bindButtons() {
        binding.refreshButton.setOnClickListener(this);
        binding.seeMore.setOnClickListener(this);
        binding.dailyTitle.setOnClickListener(this);
        // The play button is hidden when tracks are to be played by an external player.
        binding.playButton.setVisibility(MusicUtils.shouldUseExternalPlayer() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setDataWithPayloads(OnlineFirstType data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        // Every partial update re-notifies all nested rows with payload 1, whatever the payload
        // contents are.
        if (itemAdapter != null && itemAdapter.getItemCount() > 0) {
            itemAdapter.notifyItemRangeChanged(0, itemAdapter.getItemCount(), 1);
        }
        this.updateSelection();
    }

    @Override
    public void setData(OnlineFirstType data) {
        super.setData(data);
        // Runs only until playList is set. If extracting the playlist fails, this block runs again
        // on the next bind and builds a new adapter.
        if (playList == null) {
            try {
                // Any missing level, such as no contents or no playlists, throws here and is
                // caught. playList and secondType then stay null.
                this.playList = data.getContents().get(0).getPlayListData().get(0);
                this.secondType = data.getContents().get(0);
                // 显示歌单封面
                playList.setDisPlayCover(secondType.getImg());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            itemAdapter = new OnlineDailyItemAdapter(null);
            itemAdapter.setOnItemClickListener(this);
            itemAdapter.setOnItemChildClickListener(this);
            itemAdapter.replaceData(musics);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            // Auto-measure lets the nested list size itself to its content inside the outer
            // scrolling list.
            manager.setAutoMeasureEnabled(true);
            binding.recycler.setLayoutManager(manager);
            binding.recycler.setAdapter(itemAdapter);
            if (secondType != null) {
                binding.title.setText(secondType.getTitle());
            }
            if (playList != null) {
                loadMusics();
            } else {
                // Without a playlist, no load is attempted and the block shows the refresh button
                // instead of the spinner.
                binding.refreshButton.setVisibility(View.VISIBLE);
                binding.refreshProgress.setVisibility(View.GONE);
            }
        }
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        // The listener is recreated on each bind. It routes the play tap through onItemChildClick
        // at position 0, so the outer listener handles it like a child click on the first track.
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemChildClick(itemAdapter, binding.playButton, 0);
            }
        });
        this.updateSelection();
    }

    /**
     * Applies loaded tracks. Removing the refresh listener means the refresh button stops reacting
     * once content has loaded.
     */
    private void showContent() {
        if (itemAdapter != null) {
            itemAdapter.replaceData(musics);
            itemAdapter.notifyDataSetChanged();
        }
        binding.seeMore.setVisibility(View.VISIBLE);
        binding.refreshLayout.setVisibility(View.GONE);
        binding.refreshButton.setVisibility(View.GONE);
        binding.refreshProgress.setVisibility(View.GONE);
        binding.refreshButton.setOnClickListener(null);
    }

    private void showEmpty() {
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.seeMore.setVisibility(View.GONE);
        // If a spinner was showing, the swap to the refresh button waits 1000 ms, so a fast
        // failure still shows the spinner for one second.
        if (binding.refreshProgress.getVisibility() == View.VISIBLE) {
            binding.refreshButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.refreshButton.setVisibility(View.VISIBLE);
                    binding.refreshProgress.setVisibility(View.GONE);
                }
            }, 1000);

        } else {
            binding.refreshButton.setVisibility(View.VISIBLE);
            binding.refreshProgress.setVisibility(View.GONE);
        }

    }

    private void loadMusics() {
        // Does nothing without a playlist, so a refresh tap before a successful bind has no
        // effect.
        if (playList == null) return;
        binding.refreshButton.setVisibility(View.GONE);
        binding.refreshProgress.setVisibility(View.VISIBLE);
        if (loader == null) {
            loader = new CustomPlayListSource(playList);
        } else {
            loader.setPlayList(playList);
        }
        itemAdapter.setLoader(loader);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The map step fills the shared musics list before the subscriber runs. A null result
        // clears the list and passes that empty list on, so onNext shows the empty state.
        subscription = loader.loadMusic().map(new Func1<List<Music>, List<Music>>() {
            @Override
            public List<Music> call(List<Music> music) {
                musics.clear();
                if (music == null) return musics;
                musics.addAll(music);
                return music;
            }
        }).subscribe(new ApiSubscriber<List<Music>>() {
            @Override
            public void onNext(List<Music> musics) {
                super.onNext(musics);
                // An empty result is treated like a failure and shows the refresh state.
                if (!musics.isEmpty()) {
                    showContent();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                showEmpty();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (quickAdapter == null) {
            return;
        }
        BaseQuickAdapter.OnItemClickListener listener = quickAdapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(adapter, view, position);
        }
        // The analytics event is logged whether or not an outer listener exists.
        reportClick();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (quickAdapter == null) {
            return;
        }
        BaseQuickAdapter.OnItemChildClickListener listener = quickAdapter.getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position);
        }
        reportClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh:
                loadMusics();
                break;
            // A title tap logs the event, then falls through to the same navigation as "see more".
            case R.id.daily_title:
                reportClick();
                // falls through to open the playlist
            case R.id.tv_see_more:
                // Without a playlist, neither the title nor "see more" navigates.
                if(playList == null) return;
                Navigator.openPlayList(context, playList);
                break;
        }
    }

    private void updateSelection() {
        if(playList == null) return;
        // Selection needs both a matching playing-list id and an active float player. A matching
        // id while the player is inactive leaves the button unselected.
        boolean selected = TextUtils.equals(AppPrefs.getPlayingListId(), playList.getPlayingListId()) && FloatPlayerManager.getInstance().isActive();
        binding.playButton.setSelected(selected);
    }

    private void reportClick(){
        EventTracker.logEvent(context,"首页每日歌曲");

    }
}
