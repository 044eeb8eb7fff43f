/*
 * Lists Downloadable items from a LikeSource and lets the user select several, then either send
 * the selected Music items to PlayListSelectFragment or delete them after a confirmation dialog. A
 * boolean mode flag taken from the arguments is passed to queryLiked and also picks the dialog's
 * title and message. A confirmed deletion runs updateAll, calls like on every item it emits, then
 * reports result 2005 and closes the page. As in the other selection pages, the selected state is
 * stored on the items, and counts come from scanning the adapter data.
 */
package free.music.streaming.freemusic.tube.cloud.like.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.business.subscriber.ApiSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.AddSelectedMusicBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.Downloadable;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.like.repository.LikeRepository;
import free.music.streaming.freemusic.tube.cloud.like.repository.LikeSource;
import free.music.streaming.freemusic.tube.cloud.like.adapter.LikeManagerAdapter;
import free.music.streaming.freemusic.tube.cloud.like.adapter.LikeMusicManagerAdapter;
import free.music.streaming.freemusic.tube.cloud.main.fragment.BaseSelectedFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.PlayListSelectFragment;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

public class LikeManagerFragment extends BaseSelectedFragment<Downloadable> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Builds the same "extra_download_manager" argument as newInstance, for callers that create
     * the fragment themselves.
     */
    public static Bundle createArguments(boolean downloadManagerMode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_download_manager", downloadManagerMode);
        return bundle;
    }

    public static LikeManagerFragment newInstance(boolean downloadManagerMode) {
        LikeManagerFragment fragment = new LikeManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_download_manager", downloadManagerMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean downloadManagerMode;
    private LikeManagerAdapter adapter;
    private LikeSource dataSource;

    /**
     * The mode flag and the LikeRepository are set here, before loadData and the click handlers
     * use them. With no arguments the page closes instead.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            pop();
            return;
        }
        downloadManagerMode = arguments.getBoolean("extra_download_manager");
        dataSource = new LikeRepository();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_playlist_parent:
                addSelectedToPlaylist();
                break;
            case R.id.delete_selected_parent:
                confirmDeleteSelected();
                break;
            case R.id.select_all:
                // Inverts the checkbox state it reads and applies that to every row. Unlike the
                // count, the two action buttons follow the inverted state even when the list is
                // empty. With 4 rows and the box unchecked, all 4 become selected and the title
                // shows 4.
                boolean isSelected = binding.selectAllCheckBox.isChecked();
                List<Downloadable> musics = adapter.getData();
                int selectedItemCount = 0;
                if (musics.size() > 0) {
                    for (Downloadable downloadable : musics)
                        downloadable.setSelect(!isSelected);
                    adapter.notifyDataSetChanged();
                    binding.selectAllCheckBox.setChecked(!isSelected);
                    selectedItemCount = !isSelected ? musics.size() : 0;
                }
                updateSelectedCount(selectedItemCount);
                binding.addPlaylistButton.setEnabled(!isSelected);
                binding.deleteSelectedText.setEnabled(!isSelected);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the data, and the click is then ignored.
        Downloadable musicDownloadable = (Downloadable) this.adapter.getItem(position);
        if (musicDownloadable == null)
            return;
        musicDownloadable.setSelect(!musicDownloadable.isSelected());
        this.adapter.notifyItemChanged(position);
        int selectedItemCount = 0;
        // Recounts by scanning all rows. Select-all is checked only when every row is selected,
        // and both actions are enabled once at least one row is.
        for (Downloadable downloadable : (List<Downloadable>) this.adapter.getData())
            if (downloadable.isSelected())
                selectedItemCount++;
        updateSelectedCount(selectedItemCount);
        this.adapter.notifyDataSetChanged();

        binding.selectAllCheckBox.setChecked(selectedItemCount == this.adapter.getItemCount());
        binding.addPlaylistButton.setEnabled(selectedItemCount > 0);
        binding.deleteSelectedText.setEnabled(selectedItemCount > 0);


    }

    /**
     * Returns the title resource for the delete dialog: mode true gives play_music_delete_title,
     * false gives downloading_music_delete_title.
     */
    private int setupNavigation() {
        return downloadManagerMode ? R.string.play_music_delete_title : R.string.downloading_music_delete_title;
    }

    /**
     * Returns the message resource that goes with the title above, chosen by the same mode flag.
     */
    private int getDeleteContentRes() {
        return downloadManagerMode ? R.string.play_music_delete_content : R.string.downloading_music_delete_des;
    }

    @Override
    protected void loadData() {
        // Each non-empty list emitted is appended to items and pushed to the adapter, so several
        // emissions accumulate. Null or empty emissions are ignored, which leaves the list empty
        // when nothing comes back.
        dataSource.queryLiked(downloadManagerMode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<Downloadable>>() {
                    @Override
                    public void onNext(List<Downloadable> downloadables) {
                        super.onNext(downloadables);
                        if (downloadables != null && downloadables.size() > 0) {
                            items.addAll(downloadables);
                            adapter.replaceData(items);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    protected void setupListeners() {
        // The adapter is attached with bindToRecyclerView before setAdapter is also called on the
        // same RecyclerView.
        adapter = new LikeMusicManagerAdapter();
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.selectAll.setOnClickListener(this);
        // Starts with a count of 0 and both bulk actions disabled until a row is selected.
        updateSelectedCount(0);
        binding.deleteSelectedParent.setOnClickListener(this);
        binding.deleteSelectedText.setEnabled(false);
        binding.addPlaylistParent.setOnClickListener(this);
        binding.addPlaylistButton.setEnabled(false);
    }


    /**
     * Only selected rows that are Music instances are passed on; other selected Downloadable types
     * are skipped. If none qualify, no fragment opens.
     */
    private void addSelectedToPlaylist() {
        List<Downloadable> musics = adapter.getData();

        if (musics.size() <= 0) return;

        ArrayList<Music> musicArrayList = new ArrayList<>();
        for (Downloadable downloadable : musics) {
            if (downloadable instanceof Music && downloadable.isSelected())
                musicArrayList.add((Music) downloadable);
        }
        if (musicArrayList.size() > 0)
            Navigator.openFragment(getActivity(), PlayListSelectFragment.class,
                    PlayListSelectFragment.createArguments(musicArrayList));
    }

    /**
     * Nothing happens when the activity is gone, the adapter is not set up, the list is empty or
     * nothing is selected. The selected rows are captured before the dialog opens, so the delete
     * acts on that snapshot.
     */
    private void confirmDeleteSelected() {
        if (!DialogManager.isActivityAlive(getActivity())) return;
        if (adapter == null) {
            return;
        }
        List<Downloadable> musics = adapter.getData();
        if (musics.size() <= 0)
            return;
        ArrayList<Downloadable> musicArrayList = new ArrayList<>();
        for (Downloadable downloadable : musics) {
            if (downloadable.isSelected())
                musicArrayList.add(downloadable);
        }
        if (musicArrayList.size() <= 0)
            return;
        new AlertDialog.Builder(getActivity())
                .setTitle(setupNavigation())
                .setMessage(getDeleteContentRes())
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.common_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteItems(musicArrayList);
                    }
                }).show();
    }

    /**
     * updateAll runs on the io scheduler, and each item it emits is passed to like on the main
     * thread.
     */
    private void deleteItems(ArrayList<Downloadable> downloadable) {
        dataSource.updateAll(downloadable)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<Downloadable>() {
                    @Override
                    public void onNext(Downloadable downloadable) {
                        super.onNext(downloadable);
                        dataSource.like(downloadable);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // An error also ends through onCompleted, so the page closes with result 2005
                        // whether or not every update succeeded.
                        onCompleted();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Result 2005 is set before pop, so it is delivered to the fragment that
                        // opened this page.
                        setFragmentResult(2005, null);
                        pop();
                    }
                });

    }

    /**
     * Shows the current selection count in the toolbar title through the
     * download_batch_manager_title format.
     */
    private void updateSelectedCount(int count) {
        binding.toolbar.setTitle(getString(R.string.download_batch_manager_title, count));
    }



}
