/*
 * Bottom dialog that lists the play queue of a bound PlayService. The fragment binds in onCreate;
 * once connected it registers as player listener and load callback, fills the list and enables
 * load-more when the service reports more online songs. Player and list events feed updateList and
 * updateCurrentMusic, which refresh the rows, the highlighted track and the "position of total"
 * title. Tapping a row plays it, a row's remove button deletes that track, and the clear button
 * empties the queue and closes the dialog. onDestroy removes both registrations and unbinds.
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sound.music.player.PlayerEvent;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseBottomDialog;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.AppLoadMoreView;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerTitleBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.enums.PlayMode;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListSource;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;
import free.music.streaming.freemusic.tube.cloud.service.PlayServiceListener;

import java.util.List;

public class PlayingBottomFragment extends BaseBottomDialog<RecyclerTitleBinding>
        implements ServiceConnection, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener,
                    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
                        PlayListSource.LoadCallback, PlayServiceListener {

    private PlayService playService;
    private PlayingBottomAdapter adapter;

    public static PlayingBottomFragment newInstance() {
        return new PlayingBottomFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connection arrives asynchronously, so playService stays null until
        // onServiceConnected and every use is null-checked.
        bindPlayService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the highlight and title with whatever the service holds when the dialog comes
        // back to the front.
        if (playService != null) {
            updateCurrentMusic(playService.getCurrentMusic());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onServiceConnected before unbinding, which pairs with
        // bindService in onCreate.
        if (playService != null) {
            playService.removeListener(this);
            playService.removeLoadListener(this);
        }

        getContext().unbindService(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_clear) {
            if (playService != null) {
                playService.clearPlayList();
            }
            dismiss();
        }
    }

    @Override
    public void initView() {

        binding.clearButton.setOnClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PlayingBottomAdapter();
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setLoadMoreView(new AppLoadMoreView());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setEmptyView(R.layout.layout_playing_bottom_empty);
        // The fragment itself answers load-more requests, and onComplete ends the loading state.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playing_bottom;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder instanceof PlayService.PlayBinder) {
            playService = ((PlayService.PlayBinder) iBinder).getService();
            if (playService != null) {
                playService.addListener(this);
                // Registered as the load callback; this is what later drives onComplete and
                // onPlayListCleared.
                playService.setListener(this);
                List<Music> list = playService.getPlayList();
                if (list != null && list.size() > 0) {
                    updateList(list);
                }
                // Load-more starts enabled only if the service reports more online songs.
                adapter.setEnableLoadMore(playService.hasMoreOnline());
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

    @Override
    public void onPlayPositionChanged(int i) {

    }

    @Override
    public void onBufferingUpdate(int i) {

    }

    @Override
    public void onMusicChanged(Music music) {
        updateCurrentMusic(music);
    }

    @Override
    public void onPlayStarted() {
        if (playService != null) {
            updateCurrentMusic(playService.getCurrentMusic());
        }
    }

    @Override
    public void onPlayPaused() {
        if (playService != null) {
            updateCurrentMusic(playService.getCurrentMusic());
        }
    }

    @Override
    public void onPlayListChanged() {
        if (playService != null) {
            updateList(playService.getPlayList());
        }
    }

    @Override
    public void onPlayModeChanged(PlayMode playMode) {

    }

    @Override
    public void onPlayStopped() {

    }

    @Override
    public void onPlayPrepared() {

    }

    @Override
    public void onPlayCompleted() {

    }

    @Override
    public void onPlayerEvent(PlayerEvent playerEvent, int what, int extra) {

    }

    @Override
    public void onPlayListCleared() {
        // The callback can arrive after the fragment left its activity; dismissing then, or after
        // state was saved, throws IllegalStateException, which is caught.
        if (!isAdded()) {
            return;
        }

        try {
            dismiss();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPlayListUpdated() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (playService != null) {
            Music currentPlaying = playService.getCurrentMusic();
            Music selected = (Music) this.adapter.getData().get(i);
            // Tapping the track that is already playing or preparing does nothing; a paused
            // current track, or any other row, is started with playAt.
            if (selected != null && currentPlaying != null && selected.equals(currentPlaying)
                    && (playService.isPlaying() || playService.isPreparing())) {
                return;
            }

            playService.playAt(i);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against positions that are stale or negative before reading the item.
        if (playService != null && position >= 0 && position < this.adapter.getItemCount()) {
            Music music = (Music) this.adapter.getItem(position);
            playService.removeMusic(music);

            // Redraws rows and title from the service's list after the removal.
            updateList(playService.getPlayList());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (playService != null) {
            // When the service has nothing more online, load-more is switched off and
            // loadMoreEnd(true) hides the footer instead of showing an end marker.
            if (playService.hasMoreOnline()) {
                playService.loadMoreSongs();
            } else {
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onComplete(boolean hasMoreData) {
        // Ends the loading footer only when a load-more is in progress; the list is refreshed
        // either way.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }

        if (playService != null) {
            updateList(playService.getPlayList());
        }
    }

    private void bindPlayService() {
        Intent intent = new Intent(getContext(), PlayService.class);
        getContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    private void updateList(List<Music> list) {
        // replaceData swaps the list contents, then the notify call makes sure every row,
        // including the highlight, rebinds.
        adapter.replaceData(list);
        adapter.notifyDataSetChanged();

        if (playService != null) {
            updateCurrentMusic(playService.getCurrentMusic());
        }
    }

    private void updateCurrentMusic(Music music) {
        if (playService == null || music == null) {
            return;
        }

        int selectedPosition = playService.getCurrentIndex();
        // The title shows a 1-based position: current index 2 in a 10-track list formats as 3 of
        // 10.
        binding.playingTitle.setText(getString(R.string.play_list_current_position, selectedPosition + 1, playService.getPlayList().size()));
        // Rows animate when the service is playing or preparing; the notify is needed because
        // setPlayingState only stores values.
        adapter.setPlayingState(selectedPosition, playService.isPlaying() || playService.isPreparing());
        adapter.notifyDataSetChanged();
    }
}
