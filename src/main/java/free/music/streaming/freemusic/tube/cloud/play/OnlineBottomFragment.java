/*
 * Lists the tracks of the shared PlayQueue singleton in a bottom dialog and keeps the adapter's
 * list and the queue in step by index. A tap builds a YouTube watch URL from the track's path,
 * hands it to the listener and moves the queue position. The remove icon deletes the same index
 * from both lists, and the clear button empties the adapter and has the queue load a null source.
 * Scrolling to the end pages in more tracks through the queue's loadMore. refreshList then marks
 * the playing row and updates the count title.
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.business.subscriber.ApiSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseBottomDialog;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.AppLoadMoreView;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerTitleBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListSource;
import free.music.streaming.freemusic.tube.cloud.loader.PlayQueue;

import java.util.List;

/**
 * 播放列表底部弹框
 */

public class OnlineBottomFragment extends BaseBottomDialog<RecyclerTitleBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private PlayingBottomAdapter adapter;
    /**
     * Without a listener, item taps do nothing, not even moving the queue position.
     */
    private OnlineUrlListener urlListener;

    public static OnlineBottomFragment newInstance() {
        return new OnlineBottomFragment();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_clear) {
            // The adapter is emptied before the queue is told to load a null source at position 0.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            PlayQueue.getInstance().loadSource(0, (PlayListSource) null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playing_bottom;
    }

    @Override
    public void initView() {
        binding.clearButton.setOnClickListener(this);
        adapter = new PlayingBottomAdapter();
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // The adapter is filled only when the queue holds at least one track.
        List<Music> list = PlayQueue.getInstance().getMusics();
        if (list != null && list.size() > 0) {
            adapter.replaceData(list);
            adapter.notifyDataSetChanged();
            refreshList();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Music music = (Music) this.adapter.getItem(position);
        if (music == null) {
            return;
        }
        if (urlListener != null) {
            // The track's path is used as the video id in the watch URL.
            String videoUrl = "https://m.youtube.com/watch?v=" + music.getPath();
            urlListener.onUrlClick(videoUrl);
            // The adapter position is used as the queue index, which holds only while both lists
            // share the same order.
            PlayQueue.getInstance().setPosition(position);
            refreshList();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_remove) {
            // Removing from both lists at the same position keeps later indexes lined up.
            this.adapter.remove(position);
            PlayQueue.getInstance().removeAt(position);
            refreshList();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (PlayQueue.getInstance().hasMore()) {
            loadMoreFromServer();
        } else {
            // With no more pages, loading is turned off and the end of the list is signalled to
            // the adapter.
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd(true);
        }
    }

    private void loadMoreFromServer() {
        PlayQueue.getInstance().loadMore(new ApiSubscriber<List<Music>>() {
            @Override
            public void onSuccess(List<Music> musics) {
                super.onSuccess(musics);
                // A null or empty page adds nothing, but onFinish still ends the loading state.
                if (musics != null && musics.size() > 0) {
                    adapter.addData(musics);
                    adapter.notifyDataSetChanged();
                    refreshList();
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the footer always leaves its loading state.
                super.onFinish();
                if (adapter.isLoading()) {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    private void refreshList() {
        // Marks the queue's current index as the playing row.
        adapter.setPlayingState(PlayQueue.getInstance().getPosition(), false);
        adapter.notifyDataSetChanged();
        // The count comes from the adapter's list, so it includes every page loaded so far.
        binding.playingTitle.setText(getString(R.string.play_list_count, adapter.getData().size()));
    }

    public void setUrlListener(OnlineUrlListener urlListener) {
        this.urlListener = urlListener;
    }

    public interface OnlineUrlListener {
        void onUrlClick(String url);
    }
}
