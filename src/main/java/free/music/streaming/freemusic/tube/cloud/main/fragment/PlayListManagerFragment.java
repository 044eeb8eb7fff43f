/*
 * Shows the user's playlists in a list where they can be ticked one by one or all at once, deleted
 * after a confirmation dialog, and reordered by dragging. The presenter is built in onCreate from
 * a boolean argument, and loadData fills the inherited items list from it. setupNavigation then
 * copies items into the adapter. setupListeners must run before onStop, the drag callback and the
 * click handlers, because it creates the adapter and the ItemTouchHelper they all use. When the
 * adapter reports a changed order, onStop hands the current rows to the presenter to persist.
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
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.main.playlist.PlayListContract;
import free.music.streaming.freemusic.tube.cloud.main.playlist.PlayListPresenter;
import free.music.streaming.freemusic.tube.cloud.main.adapter.PlayListManagerAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;

import java.util.ArrayList;
import java.util.List;

public class PlayListManagerFragment extends BaseSelectedFragment<IPlayList> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, ViewHolderCallback {
    private PlayListManagerAdapter adapter;
    private PlayListContract.Presenter presenter;
    private boolean playListData;
    private ItemTouchHelper itemTouchHelper;

    /**
     * The flag is stored under the same key onCreate reads. When no arguments are set at all,
     * onCreate leaves the flag false.
     */
    public static Bundle createArguments(boolean playListData) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("PLAY_LIST_DATA", playListData);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            playListData = bundle.getBoolean("PLAY_LIST_DATA", false);
        }
        // The presenter is built only after the flag is read, so the arguments must be set before
        // the fragment is created for the flag to take effect.
        presenter = new PlayListPresenter(playListData);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves only after a drag has changed the order. An empty list is skipped, so nothing is
        // written for it.
        if (adapter.isOrderChanged()) {
            List<IPlayList> list = adapter.getData();
            if (list.size() <= 0) {
                return;
            }
            presenter.saveOrder(list);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.delete_selected_parent) {
            confirmDelete();
        } else if (id == R.id.select_all) {
            // The checkbox state is read before it is flipped, so it decides the direction. With 5
            // unticked rows and the box clear, all 5 become selected, the title shows 5 and the
            // box is checked. A second click clears all 5 and shows 0.
            boolean checked = binding.selectAllCheckBox.isChecked();
            List<IPlayList> data = adapter.getData();
            // With no rows, the title and the checkbox are left as they were.
            if (data.size() <= 0) {
                return;
            }
            for (IPlayList item : data) {
                item.setSelect(!checked);
            }
            adapter.notifyDataSetChanged();
            updateTitle(checked ? 0 : data.size());
            binding.selectAllCheckBox.setChecked(!checked);
        }
    }

    @Override
    protected void loadData() {
        // onNext appends each non-empty batch to the shared items list. onCompleted pushes items
        // into the adapter only when at least one playlist arrived, so an empty result leaves the
        // adapter unchanged.
        presenter.getPlayLists().subscribe(new ApiSubscriber<List<IPlayList>>() {
            @Override
            public void onNext(List<IPlayList> iPlayLists) {
                super.onNext(iPlayLists);
                if (iPlayLists != null && iPlayLists.size() > 0) {
                    items.addAll(iPlayLists);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (items.size() > 0) {
                    setupNavigation();
                }
            }
        });
    }

    @Override
    public void setupListeners() {
        // The fragment is passed in as the ViewHolderCallback, so the adapter can hand back
        // holders that onViewHolderReady starts dragging. ItemDragCallback wraps the same adapter
        // that onStop later asks about changed order.
        adapter = new PlayListManagerAdapter(this);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        ItemDragCallback itemDragCallback = new ItemDragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(itemDragCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        updateTitle(0);
        binding.selectAll.setOnClickListener(this);

        binding.deleteSelectedParent.setOnClickListener(this);
        // This screen only deletes and reorders, so the add-to-playlist action and its divider are
        // hidden.
        binding.addPlaylistParent.setVisibility(View.GONE);
        binding.addPlaylistDivider.setVisibility(View.GONE);
    }

    @Override
    public void onViewHolderReady(RecyclerView.ViewHolder holder) {
        // Depends on itemTouchHelper, which setupListeners creates.
        itemTouchHelper.startDrag(holder);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles one row, then recounts the selection across all rows rather than keeping a
        // running total. For example, ticking the third of 3 rows gives a count of 3 and checks
        // the select-all box, while unticking one of them gives 2 and clears it.
        IPlayList item = (IPlayList) this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        item.setSelect(!item.isSelected());
        this.adapter.notifyItemChanged(position);
        int count = 0;
        List<IPlayList> allData = this.adapter.getData();
        for (IPlayList data : allData) {
            if (data.isSelected()) {
                count++;
            }
        }
        this.adapter.notifyDataSetChanged();
        updateTitle(count);
        binding.selectAllCheckBox.setChecked(count == this.adapter.getItemCount());
    }

    /**
     * Returns quietly if the activity is gone, the adapter is missing, the list is empty or
     * nothing is ticked. Otherwise it asks for confirmation, and only the positive button leads to
     * deleteSelected.
     */
    private void confirmDelete() {
        Activity activity = getActivity();
        if (!DialogManager.isActivityAlive(activity)) {
            return;
        }
        if (adapter == null) {
            return;
        }
        List<IPlayList> list = adapter.getData();
        if (list.size() <= 0) {
            return;
        }
        final List<IPlayList> selected = new ArrayList<>();
        for (IPlayList item : list) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        if (selected.size() <= 0) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.play_list_delete_title)
                .setMessage(R.string.play_list_delete_content)
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.common_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteSelected();
                    }
                })
                .show();
    }

    /**
     * Collects the selection again at the moment the user confirms. After the presenter finishes,
     * the deleted playlists are removed from items, the adapter is refilled and the title count
     * goes back to 0.
     */
    private void deleteSelected() {
        final List<IPlayList> selected = new ArrayList<>();
        List<IPlayList> list = adapter.getData();
        if (list.size() > 0) {
            for (IPlayList item : list) {
                if (item.isSelected()) {
                    selected.add(item);
                }
            }
        }
        presenter.deletePlayLists(selected).subscribe(new EventSubscriber<Void>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                items.removeAll(selected);
                setupNavigation();
                updateTitle(0);
            }
        });
    }

    private void updateTitle(int count) {
        // The title is the batch-manager string formatted with the current selection count.
        binding.toolbar.setTitle(getString(R.string.download_batch_manager_title, count));
    }

    /**
     * Replaces the adapter contents with the shared items list, which loadData and deleteSelected
     * keep up to date.
     */
    public void setupNavigation() {
        adapter.replaceData(items);
    }
}
