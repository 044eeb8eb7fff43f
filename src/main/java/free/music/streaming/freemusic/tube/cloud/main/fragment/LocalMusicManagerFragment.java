/*
 * Lets the user select songs from the local music list and then add the selection to a playlist or
 * delete it. loadData fetches the list on an IO thread and hands it to the adapter on the main
 * thread. Selection state is stored on each Music item through setSelect. Both the select-all
 * toggle and single-item taps recount that state to refresh the toolbar count and to enable or
 * disable the two action buttons. Deleting asks for confirmation, then removes each selected song
 * and its file in the background and pops this fragment.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.business.subscriber.ApiSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.like.adapter.LikeMusicManagerAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicManagerFragment extends BaseSelectedFragment<Music> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in setupListeners. The onNext callback in loadData dereferences it, so that callback
     * relies on setupListeners having already run.
     */
    private LikeMusicManagerAdapter adapter;

    @Override
    protected void loadData() {
        // The lookup runs on the io scheduler and the result arrives on the main thread, because
        // replaceData updates the RecyclerView.
        MusicUtils.loadLocalMusicList("LOCAL_PLAY_LIST_ID")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<Music>>() {

                    @Override
                    public void onNext(List<Music> data) {
                        super.onNext(data);
                        adapter.replaceData(data);
                    }
                });
    }

    @Override
    protected void setupListeners() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LikeMusicManagerAdapter();
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        // Item taps go to onItemClick, and the three clickable areas registered here all go to
        // this fragment's onClick, which tells them apart by view id.
        binding.selectAll.setOnClickListener(this);
        //default title
        updateTitle(0);
        // Both actions start disabled and are only enabled once at least one song is selected.
        binding.deleteSelectedParent.setOnClickListener(this);
        binding.deleteSelectedText.setEnabled(false);
        binding.addPlaylistParent.setOnClickListener(this);
        binding.addPlaylistButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_playlist_parent:
                addToPlaylist();
                break;

            case R.id.delete_selected_parent:
                deleteSelected();
                break;


            // Toggles every item from the checkbox's current state. With the box unchecked and 5
            // songs, all 5 are selected, the box is ticked and count is 5. With it ticked, all are
            // cleared and count is 0. On an empty list nothing changes and count stays 0, so both
            // buttons end up disabled.
            case R.id.select_all:
                // The state is read before toggling, because the checkbox is flipped by hand a few
                // lines below rather than by the click itself.
                boolean checked = binding.selectAllCheckBox.isChecked();
                List<Music> data = adapter.getData();
                int count = 0;
                if (data.size() > 0) {
                    for (Music musicItem : data) {
                        musicItem.setSelect(checked ? false : true);
                    }
                    adapter.notifyDataSetChanged();
                    binding.selectAllCheckBox.setChecked(checked ? false : true);
                    count = checked ? 0 : data.size();
                }
                updateTitle(count);
                binding.addPlaylistButton.setEnabled(count > 0);
                binding.deleteSelectedText.setEnabled(count > 0);
                break;
        }
    }

    private void updateTitle(int count) {
        binding.toolbar.setTitle(getString(R.string.download_batch_manager_title, count));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early when there is no item for the tapped position.
        Music music = this.adapter.getItem(position);
        if (music == null) {
            return;
        }
        music.setSelect(!music.isSelected());
        this.adapter.notifyItemChanged(position);
        // The count is rebuilt from the whole list on each tap rather than adjusted by one, so it
        // cannot drift from the items' real selection flags.
        List<Music> data = this.adapter.getData();
        int count = 0;
        for (Music item : data) {
            if (item.isSelected()) {
                count++;
            }
        }
        updateTitle(count);
        this.adapter.notifyDataSetChanged();
        // The select-all box is ticked only when every row is selected. With 3 of 3 selected it is
        // ticked, and deselecting one gives 2 != 3, which unticks it.
        binding.selectAllCheckBox.setChecked(count == this.adapter.getItemCount());
        binding.addPlaylistButton.setEnabled(count > 0);
        binding.deleteSelectedText.setEnabled(count > 0 ? true : false);
    }

    /**
     * Collects the selected songs in list order into a new ArrayList and passes it to
     * PlayListSelectFragment. Nothing opens when the list is empty or no song is selected.
     */
    private void addToPlaylist() {
        List<Music> data = adapter.getData();
        if (data.size() <= 0) {
            return;
        }
        ArrayList<Music> list = new ArrayList<Music>();
        for (Music music : data) {
            if (music.isSelected()) {
                list.add(music);
            }

        }
        if (list.size() > 0) {
            Navigator.openFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.createArguments(list));
        }
    }

    /**
     * Returns silently when the activity is not alive, the adapter is not yet created, the list is
     * empty or nothing is selected. Otherwise it shows a confirmation dialog.
     */
    private void deleteSelected() {
        if (!DialogManager.isActivityAlive(getActivity())) {
            return;
        }
        if (adapter == null) {
            return;
        }
        List<Music> data = adapter.getData();
        if (data.size() <= 0) {
            return;
        }
        // Declared final so the positive-button listener can pass this snapshot of the selection
        // to deleteMusic.
        final ArrayList<Music> selected = new ArrayList<Music>();
        for (Music music : data) {
            if (music.isSelected()) {
                selected.add(music);
            }

        }
        if (selected.size() <= 0) {
            return;
        }
        new AlertDialog.Builder(getActivity())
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
                        // Only the delete button starts removal. Cancel just dismisses the dialog
                        // and leaves the selection as it was.
                        deleteMusic(selected);
                    }
                })
                .show();
    }

    /**
     * For each song, the map step calls removeMusic and then deleteMusicFile on the io thread,
     * using getAppContext() rather than the activity. The subscriber is tagged DELETE_MUSIC_EVENT.
     */
    private void deleteMusic(ArrayList<Music> selected) {
        Observable.from(selected)
                .map(new Func1<Music, Music>() {
                    @Override
                    public Music call(Music musicItem) {
                        MusicUtils.removeMusic(musicItem);
                        MusicUtils.deleteMusicFile(getAppContext(), musicItem);
                        return musicItem;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<Music>("DELETE_MUSIC_EVENT") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
        // pop() runs right after subscribing, so it does not wait for the background deletions to
        // finish.
        pop();
    }
}
