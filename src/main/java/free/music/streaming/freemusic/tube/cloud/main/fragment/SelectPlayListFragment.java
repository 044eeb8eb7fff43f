/*
 * Lets the user pick a playlist for the playlist id passed in the arguments. When the view is
 * built, the id is read from the arguments first. The favorite items of a PlayListLibrary are then
 * loaded on the io scheduler and shown, fully expanded, in a SelectPlayListAdapter whose clicks
 * open AddSelectedMusicFragment with both ids. The fragment closes itself on an ADD_MUSIC_EVENT
 * and drops the load subscription when destroyed.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.business.subscriber.ApiSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerFragment;
import free.music.streaming.freemusic.tube.cloud.binding.BaseToolbarPlainBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.main.adapter.SelectPlayListAdapter;
import free.music.streaming.freemusic.tube.cloud.main.playlist.MultiItemDataSource;
import free.music.streaming.freemusic.tube.cloud.main.playlist.PlayListLibrary;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择添加到歌单
 */
public class SelectPlayListFragment extends BasePlayerFragment<BaseToolbarPlainBinding> implements BaseQuickAdapter.OnItemClickListener {
    private MultiItemDataSource model;
    private SelectPlayListAdapter adapter;
    private Subscription subscription;
    private long playListId;

    /**
     * The key written here is the one showError reads back into playListId.
     */
    public static Bundle newArguments(long playlistId) {
        Bundle args = new Bundle();
        args.putLong("playListId", playlistId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled = true;
        model = new PlayListLibrary();
    }

    @Override
    protected void initView() {
        // Must run before any click can arrive, since onItemClick hands playListId on to
        // AddSelectedMusicFragment.
        showError();
        setupRecyclerView();
        loadPlayLists();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a load still in flight so its onNext cannot touch the adapter after the fragment
        // is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onPlayServiceConnected() {
        onMusicChanged(playService.getCurrentMusic());
    }

    @Override
    public void onMusicChanged(Music model) {
        // The music argument is not used; every row is rebound, but only once both the play
        // service and the adapter exist.
        if (playService != null && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field adapter, not the parameter; a null item ends the click with no
        // action.
        MultiItemEntity data = (MultiItemEntity) this.adapter.getItem(position);
        if (data == null) {
            return;
        }

        switch (data.getItemType()) {
            // Rows of type 0 and 1 are cast to PlayList and their id becomes the second argument.
            // Type -4 passes -1 instead, and any other type is ignored.
            case 0:
            case 1:
                Navigator.openFragment(
                        getActivity(),
                        AddSelectedMusicFragment.class,
                        AddSelectedMusicFragment.newArguments(playListId, ((PlayList)data).getPlayListId())
                );
                break;
            case -4:
                Navigator.openFragment(
                        getActivity(),
                        AddSelectedMusicFragment.class,
                        AddSelectedMusicFragment.newArguments(playListId, -1)
                );
                break;
                
        }
    }

    @Override
    protected View getRootView() {
        return binding.toolbar;
    }

    @Subscribe
    public void onEvent(EventSubscriber event) {
        // Any other event name is ignored.
        if ("ADD_MUSIC_EVENT".equals(event.getEventName())) {
            pop();
        }
    }

    private void setupRecyclerView() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built and attached only once, so a later call keeps the existing rows and
        // click listener.
        if (adapter == null) {
            adapter = new SelectPlayListAdapter();
            adapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    private void loadPlayLists() {
        // Cancelling the previous subscription keeps at most one load alive at a time.
        if (subscription != null) subscription.unsubscribe();
        subscription = model.getFavoriteItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<MultiItemEntity>>() {
                    @Override
                    public void onNext(List<MultiItemEntity> playlists) {
                        super.onNext(playlists);
                        // A null or empty result leaves the current rows in place. expandAll runs
                        // after replaceData so the nested entries of every group are visible.
                        if (playlists != null && playlists.size() > 0) {
                            adapter.replaceData(playlists);
                            adapter.expandAll();
                        }
                    }
                });
    }


    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }

    public void showError() {
        Bundle arguments = this.getArguments();
        // Without arguments playListId keeps its default 0, the same value getLong falls back to
        // when the key is absent.
        if(arguments == null) {
            return;
        }

        this.playListId = arguments.getLong("playListId", 0L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_play_list;
    }
}
