/*
 * Manages the tracks of one playlist, whose rows link the playlist to each track. Tracks can be
 * ticked, reordered by dragging, deleted after confirmation, or sent to another playlist. loadData
 * reads the link rows for the playlist on an io thread, sorted by their order column, and resolves
 * each row's track before the adapter shows them. setupListeners creates the adapter and drag
 * helper that every later handler relies on, and starts the add and delete actions disabled until
 * something is selected. Choosing add opens PlayListSelectFragment for result 1005, and that
 * result closes this screen as well. onStop writes a changed order back in one transaction.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.android.business.subscriber.ApiSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.ItemDragCallback;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.ViewHolderCallback;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTableDao;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.main.adapter.PlayMusicManagerAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlayMusicManagerFragment extends BaseSelectedFragment<Music> implements BaseQuickAdapter.OnItemClickListener, ViewHolderCallback {
    private PlayList playList;
    private PlayMusicManagerAdapter adapter;

    private ItemTouchHelper itemTouchHelper;


    public static Bundle createArguments(PlayList data) {
        Bundle bundle = new Bundle();
        // The playlist is passed as a Parcelable under the same key onCreate reads back.
        bundle.putParcelable("PLAY_LIST_DATA", data);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            playList = bundle.getParcelable("PLAY_LIST_DATA");
        }
    }

    @Override
    protected void loadData() {
        // Without a playlist argument, nothing is loaded and the list stays empty.
        if (playList == null) {
            return;
        }

        DaoSession daoSession = DataStoreManager.getInstance().getSession();
        // Rows are sorted by their order column ascending, and rows with equal order come newest
        // id first. For example, two rows with the same order and ids 7 and 9 are listed 9 then 7.
        daoSession.getPlayMusicTableDao().queryBuilder()
                .where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()))
                .orderAsc(PlayMusicTableDao.Properties.PlayMusicOrder)
                .orderDesc(PlayMusicTableDao.Properties.PlayMusicId)
                .rx()
                .list()
                .map(new Func1<List<PlayMusicTable>, List<PlayMusicTable>>() {
                    @Override
                    public List<PlayMusicTable> call(List<PlayMusicTable> playMusicTables) {
                        if (playMusicTables != null && playMusicTables.size() > 0) {
                            for (PlayMusicTable playMusic : playMusicTables) {
                                // Each row's to-one track is fetched here on the io thread, so it
                                // is already resolved when the adapter binds rows on the main
                                // thread.
                                playMusic.getMusic();
                            }
                        }
                        return playMusicTables;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<PlayMusicTable>>() {
                    @Override
                    public void onNext(List<PlayMusicTable> playMusicTables) {
                        super.onNext(playMusicTables);
                        adapter.replaceData(playMusicTables);
                    }
                });
    }

    @Override
    protected void setupListeners() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PlayMusicManagerAdapter(this);
        // bindToRecyclerView attaches the adapter to the recycler view. The fragment is passed as
        // the ViewHolderCallback so drags can be started from row holders.
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        ItemDragCallback itemDragCallback = new ItemDragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(itemDragCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        binding.selectAll.setOnClickListener(this);
        updateTitle(0);

        binding.deleteSelectedParent.setOnClickListener(this);
        // Delete and add-to-playlist start disabled. The click handlers enable them only while at
        // least one row is selected.
        binding.deleteSelectedText.setEnabled(false);

        binding.addPlaylistParent.setOnClickListener(this);
        binding.addPlaylistButton.setEnabled(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null == adapter) {
            return;
        }
        // Nothing is written unless a drag has changed the order and there is at least one row.
        // The adapter's rows are then updated in a single transaction on the io thread, and
        // completion is reported as "MUSIC_SORT_CHANGED_EVENT".
        if (!adapter.isOrderChanged()) {
            return;
        }
        if (adapter.getItemCount() <= 0) {
            return;
        }
        List<PlayMusicTable> list = adapter.getData();
        DataStoreManager.getInstance()
                .getSession()
                .getPlayMusicTableDao()
                .rx()
                .updateInTx(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber("MUSIC_SORT_CHANGED_EVENT"));
    }

    @Override
    public void onViewHolderReady(RecyclerView.ViewHolder holder) {
        // Depends on itemTouchHelper, which setupListeners creates.
        itemTouchHelper.startDrag(holder);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_playlist_parent) {
            setupNavigation();
        } else if (id == R.id.delete_selected_parent) {
            confirmDelete();
        } else if (id == R.id.select_all) {
            // The box state before the click picks the direction. For example, with 4 rows and the
            // box clear, all 4 are ticked, the count is 4 and both actions are enabled. The next
            // click clears them and disables both. With no rows the count stays 0, so both actions
            // end up disabled.
            boolean checked = binding.selectAllCheckBox.isChecked();
            List<PlayMusicTable> list = adapter.getData();
            int selectedCount = 0;
            if (list.size() > 0) {
                for (PlayMusicTable item : list) {
                    item.setSelect(!checked);
                }
                adapter.notifyDataSetChanged();
                binding.selectAllCheckBox.setChecked(!checked);
                if (!checked) {
                    selectedCount = list.size();
                }
            }
            updateTitle(selectedCount);
            binding.addPlaylistButton.setEnabled(selectedCount > 0);
            binding.deleteSelectedText.setEnabled(selectedCount > 0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlayMusicTable item = (PlayMusicTable) this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        item.setSelect(!item.isSelected());
        this.adapter.notifyItemChanged(position);
        // Recounts the whole list after the toggle, so the title, the select-all box and the two
        // action buttons all follow the same total. The box is checked only when the count equals
        // the item count.
        int count = 0;
        List<PlayMusicTable> allData = this.adapter.getData();
        for (PlayMusicTable data : allData) {
            if (data.isSelected()) {
                count++;
            }
        }
        updateTitle(count);
        this.adapter.notifyDataSetChanged();
        binding.selectAllCheckBox.setChecked(count == this.adapter.getItemCount());
        binding.addPlaylistButton.setEnabled(count > 0);
        binding.deleteSelectedText.setEnabled(count > 0);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
        // Only request code 1005 with result code 1005 closes this screen. That is the pair
        // setupNavigation starts and PlayListSelectFragment.addToPlayList sets.
        if (requestCode != 1005) {
            return;
        }
        if (resultCode != 1005) {
            return;
        }
        pop();
    }

    /**
     * Collects the selected rows' tracks in list order and opens the playlist picker for result
     * 1005. With no rows or no selection it does nothing.
     */
    private void setupNavigation() {
        List<PlayMusicTable> list = adapter.getData();
        if (list.size() <= 0) {
            return;
        }
        ArrayList<Music> selected = new ArrayList<>();
        for (PlayMusicTable item : list) {
            if (item.isSelected()) {
                selected.add(item.getMusic());
            }
        }
        if (selected.size() <= 0) {
            return;
        }
        PlayListSelectFragment fragment = new PlayListSelectFragment();
        fragment.setArguments(PlayListSelectFragment.createArguments(selected));
        startForResult(fragment, 1005);
    }


    /**
     * Uses the same guards as the add path. The ticked tracks are captured when the dialog opens,
     * and the positive button passes exactly that list to deleteMusic.
     */
    private void confirmDelete() {
        Activity activity = getActivity();
        if (!DialogManager.isActivityAlive(activity)) {
            return;
        }
        if (adapter == null) {
            return;
        }
        List<PlayMusicTable> list = adapter.getData();
        if (list.size() <= 0) {
            return;
        }
        final ArrayList<Music> selected = new ArrayList<>();
        for (PlayMusicTable data : list) {
            if (data.isSelected()) {
                selected.add(data.getMusic());
            }
        }
        if (selected.size() <= 0) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.play_music_delete_title)
                .setMessage(R.string.play_music_delete_content)
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.common_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMusic(selected);
                    }
                })
                .show();
    }

    private void deleteMusic(ArrayList<Music> selected) {
        // Without a playlist, each track is removed and its file deleted on the io thread,
        // reporting "DELETE_MUSIC_EVENT". With a playlist, the tracks are only unlinked from it.
        if (playList == null) {
            // the whole list is emitted as a single item
            Observable.<ArrayList<Music>>just(selected).map(new Func1<ArrayList<Music>, Void>() {
                @Override
                public Void call(ArrayList<Music> selected) {
                    for (Music music : selected) {
                        MusicUtils.removeMusic(music);
                        MusicUtils.deleteMusicFile(getAppContext(), music);
                    }
                    return null;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new EventSubscriber<Void>("DELETE_MUSIC_EVENT") {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    });
        } else {
            MusicUtils.removeMusicsFromPlayList(playList, selected, AppContext.getContext());
        }
        // The screen closes straight away in both branches, without waiting for the background
        // deletion to finish.
        pop();
    }

    private void updateTitle(int count) {
        // The title is the batch-manager string formatted with the current selection count.
        binding.toolbar.setTitle(getString(R.string.download_batch_manager_title, count));
    }
}
