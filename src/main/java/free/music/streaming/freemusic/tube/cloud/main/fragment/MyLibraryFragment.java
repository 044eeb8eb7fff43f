/*
 * Shows the user's playlists as one expandable list and routes taps on it to navigation, playback,
 * playlist creation and deletion, and a YouTube import flow. A MainPlayListPresenter created in
 * onCreate loads the entries when loadData is called and returns them through showItems, which
 * replaces the adapter's data and expands every group. EventBus events, account changes from
 * StateChangeObservable and play service callbacks either refresh parts of the adapter in place or
 * start a full reload. When a reload event arrives while the page is hidden, pendingRefresh defers
 * it until onResume or setUserVisibleHint. isOfflineMode picks which set of playlists the
 * presenter loads, and a subclass overrides it.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.business.analytics.EventTracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerFragment;
import free.music.streaming.freemusic.tube.cloud.base.CommonTitleFragment;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerListBaseBinding;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.data.ExpandableItem;
import free.music.streaming.freemusic.tube.cloud.data.ILocalPlayList;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.dialog.CreatePlaylistDialog;
import free.music.streaming.freemusic.tube.cloud.dialog.PopupMenuUtils;
import free.music.streaming.freemusic.tube.cloud.event.LibraryRefreshEvent;
import free.music.streaming.freemusic.tube.cloud.event.PlayListHolder;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.enums.MenuAction;
import free.music.streaming.freemusic.tube.cloud.play.PlayerManager;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListSourceFactory;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.account.StateChangeObservable;
import free.music.streaming.freemusic.tube.cloud.navigation.youtube.YoutubeImportManager;
import free.music.streaming.freemusic.tube.cloud.main.playlist.MainPlayListPresenter;
import free.music.streaming.freemusic.tube.cloud.main.playlist.PlayListMenuContract;
import free.music.streaming.freemusic.tube.cloud.main.adapter.PlayListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view, as its own item and child-click listener, and as an observer of
 * account state so that state changes reload the list.
 */
public class MyLibraryFragment extends BasePlayerFragment<RecyclerListBaseBinding> implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, PlayListMenuContract.View, Observer {

    private PlayListAdapter playListAdapter;
    private PlayListMenuContract.Presenter presenter;

    /**
     * Set when a reload event arrives while the page is not both resumed and visible. Every
     * loadData call clears it, so several deferred events lead to a single reload.
     */
    private boolean pendingRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData and every event handler use the presenter without a null check, so it must
        // exist before initView runs.
        presenter = new MainPlayListPresenter(this);
    }

    @Override
    protected void initView() {
        // Registering with the singleton is balanced by deleteObserver in onDestroy; otherwise the
        // singleton would keep this fragment reachable after it is gone.
        StateChangeObservable.getInstance().addObserver(this);
        // The adapter must exist before loadData, because showItems writes into it.
        initAdapter();
        loadData();
    }

    @Override
    public void onPresenterReady(PlayListMenuContract.Presenter presenter) {
    }

    @Override
    public void showItems(List<MultiItemEntity> items) {
        // A null or empty result leaves the previous entries on screen rather than clearing the
        // list.
        if (items != null && items.size() > 0) {
            playListAdapter.replaceData(items);
            // Expands every group so each header's playlists are visible right away.
            playListAdapter.expandAll();
        }
    }

    @Override
    public void showPlayList(PlayList playList) {
        Toast.makeText(getAppContext(), playList.getDisPlayName(), Toast.LENGTH_SHORT).show();
        // Reloads so the playlist shows among the library entries, then opens it.
        loadData();
        Navigator.openPlayList(getActivity(), playList);
    }

    @Override
    public void showPlayListExists(String title) {
        Toast.makeText(getAppContext(), getString(R.string.play_list_already_existed, title), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_library;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only if an event was deferred while hidden; an ordinary resume keeps the current
        // entries.
        if (pendingRefresh) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager page becoming visible flushes a deferred reload in the same way onResume does.
        if (isVisibleToUser && pendingRefresh)
            loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onCancel();
        // Unregisters from the singleton; this pairs with addObserver in initView.
        StateChangeObservable.getInstance().deleteObserver(this);
    }

    @Subscribe
    public void onEvent(EventSubscriber event) {
        String eventName = event.getEventName();
        // Events without a name are ignored.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        switch (eventName) {
            case "RECENT_PLAY_ADD_EVENT":
                if (playListAdapter != null) {
                    // A new recent play changes only the recent playlist, so only that part is
                    // refreshed.
                    playListAdapter.refreshRecentPlayList();
                }
                break;
            case "RECENT_PLAY_UPDATE_EVENT":
            case "MUSIC_FAVORITE_EVENT":
                // The non-empty check avoids notifying an empty adapter. Passing the payload 1
                // makes RecyclerView rebind each row with payloads, so rows can update in place
                // instead of being fully rebound.
                if (playListAdapter != null
                        && playListAdapter.getData().size() > 0) {
                    playListAdapter.notifyItemRangeChanged(0, playListAdapter.getItemCount(), 1);
                }
                break;
            default:
                // reload now if visible, otherwise once the page is shown again
                if (isResumed() && getUserVisibleHint()) {
                    loadData();
                } else {
                    pendingRefresh = true;
                }
                break;
        }
    }

    @Override
    @Subscribe
    public void onEvent(String eventName) {
        // The online page never reacts to this event because isOfflineMode is false there; only
        // the offline variant refreshes its local list when new music is added.
        if (isOfflineMode() && TextUtils.equals(eventName, "NEW_MUSIC_ADDED")
                && playListAdapter != null) {
            playListAdapter.refreshLocalPlayList();
        }
    }


    @Subscribe
    public void onEvent(PlayListHolder event) {
        if (playListAdapter != null) {
            // Updates the one changed playlist in place instead of reloading everything.
            playListAdapter.updatePlayList(event.playList);
        }
    }


    private void initAdapter() {
        // Creates and wires the adapter only once and leaves an existing adapter as it is.
        if (playListAdapter == null) {
            playListAdapter = new PlayListAdapter();
            playListAdapter.setOnItemClickListener(this);
            playListAdapter.setOnItemChildClickListener(this);
            binding.recyclerView.setAdapter(playListAdapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    public void loadData() {
        // The results come back asynchronously through showItems. Clearing pendingRefresh here
        // means any reload also settles a deferred one.
        presenter.loadPlayLists(isOfflineMode());
        pendingRefresh = false;
    }

    @Override
    protected void onPlayServiceConnected() {
        // Pushes the current track through onMusicChanged so the playing markers are correct as
        // soon as the service binds.
        onMusicChanged(playService.getCurrentMusic());
    }

    @Override
    public void onMusicChanged(Music music) {
        // The playing state is repainted only while the service is bound.
        if (playService != null) {
            if (playListAdapter != null) {
                playListAdapter.refreshPlayingState();
            }
        }
    }

    @Override
    public void onPlayStateChanged() {
        if (playListAdapter != null) {
            playListAdapter.refreshPlayingState();
        }
    }

    @Override
    public void onPlayListChanged() {
        if (playListAdapter != null) {
            playListAdapter.refreshPlayingState();
        }
    }

    @Override
    public void onPlayListUpdated() {
        if (playListAdapter != null) {
            // A changed play queue rebinds every row.
            playListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time the page becomes visible, the playing markers are brought back in sync.
        refreshAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores click positions past the end of the data, which can happen when the data changes
        // between layout and click.
        if (playListAdapter.getData().size() <= position) {
            return;
        }
        MultiItemEntity item = (MultiItemEntity) playListAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // -4: local music entry, -1: create play list entry
        if (item.getItemType() == -4) {
            // Opens local music inside a titled container fragment.
            Navigator.openFragment(getActivity(), CommonTitleFragment.class, CommonTitleFragment.newArguments(LocalMusicFragment.class, R.string.play_list_local_music));
        } else if (item.getItemType() == -1) {
            showCreatePlayListDialog();
        } else if (item instanceof ILocalPlayList) {
            ILocalPlayList localPlayList = (ILocalPlayList) item;
            // The download list is handled apart from other local lists: it logs an analytics
            // event and opens the liked-music screen with null and false instead of the generic
            // playlist screen.
            if (localPlayList.getLocalPlayListType() == LocalPlayListType.DOWNLOAD) {
                EventTracker.logEvent(getAppContext(), "从offline页进入下载中心的次数");
                Navigator.openLikedMusic(getActivity(), null, false);
            } else {
                Navigator.openPlayList(getActivity(), localPlayList);
            }
        } else if (item instanceof IOnlinePlayList) {
            // Online playlists open through the same navigator call, using their online type.
            IOnlinePlayList onlinePlayList = (IOnlinePlayList) item;
            Navigator.openPlayList(getActivity(), onlinePlayList);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item may be null or a header row, so each case checks the type before it uses the
        // item.
        MultiItemEntity item = (MultiItemEntity) playListAdapter.getItem(position);

        switch (view.getId()) {
            case R.id.add_playlist_btn:
                showCreatePlayListDialog();
                break;
            case R.id.iv_play:
                // A row that is not an IPlayList plays with a null list, which playPlayList maps
                // to the local play list id.
                if (item instanceof IPlayList) {
                    playPlayList((IPlayList) item);
                } else {
                    playPlayList((IPlayList) null);
                }
                break;
            case R.id.iv_play_list_menu:
                // Only stored PlayList and OnlinePlayList rows have menus; the button does nothing
                // on other rows.
                if (item instanceof PlayList) {
                    showPlayListMenu((PlayList) item, view);
                } else if (item instanceof OnlinePlayList) {
                    showOnlinePlayListMenu((OnlinePlayList) item, view);
                }
                break;
            case R.id.library_youtube_import:
                // The account check is delegated; its permission result comes back through
                // onRequestPermissionsResult.
                MyLibraryPermissions.checkAccounts(this);
                break;
            case R.id.playlist_sort_btn:
                if (item instanceof ExpandableItem) {
                    ExpandableItem expandableItem = (ExpandableItem) item;
                    // Passes true when the tapped header is the custom playlists group and false
                    // for any other group.
                    Navigator.openFragment(this.getActivity(), PlayListManagerFragment.class, PlayListManagerFragment.createArguments(expandableItem.type == R.string.play_list_custom_title));
                }
                break;
            case R.id.youtube_import_close:
                // Stores the dismissal, then reloads so the entries are rebuilt with the flag set.
                PreferenceUtils.putBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIBRARY_CLOSE", true);
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded with this fragment to the import manager, which
        // checks the request code itself.
        YoutubeImportManager.getInstance().onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are routed to the same helper that began the account check.
        MyLibraryPermissions.handleAccountsResult(this, requestCode, grantResults);
    }

    public void startYoutubeImport() {
        // The importing flag blocks a second import while one runs. It is set before startImport,
        // and any pending import is cleared because this call starts it now.
        if (!YoutubeImportManager.getInstance().getImporting()) {
            YoutubeImportManager.getInstance().setImporting(true);
            YoutubeImportManager.getInstance().setPendingImport(false);
            YoutubeImportManager.getInstance().startImport(this);
        }
    }

    protected boolean isOfflineMode() {
        // The online library is the default; returning true switches the loaded set and enables
        // the new-music refresh.
        return false;
    }

    public void requestAccountPermission() {
        // After the permission request, the runnable repeats the account check through the same
        // helper.
        PermissionHelper.requestPermissionThen(getActivity(),
                R.string.permission_dialog_account,
                new Runnable() {
                    @Override
                    public void run() {
                        MyLibraryPermissions.checkAccounts(MyLibraryFragment.this);
                    }
                });
    }

    public void showAccountPermissionDialog() {
        PermissionHelper.requestPermission(getActivity(), R.string.permission_dialog_account);
    }

    @Subscribe
    public void onEvent(LibraryRefreshEvent event) {
        // Unlike the default event branch, this event reloads at once even while the page is
        // hidden.
        loadData();
    }


    public void showCreatePlayListDialog() {
        Activity act = getActivity();
        // No dialog is shown if the fragment is detached or its activity is finishing.
        if (act == null || act.isFinishing()) {
            return;
        }
        CreatePlaylistDialog dialog = new CreatePlaylistDialog(getActivity());
        dialog.setResultListener(new DialogManager.OnResultListener() {
            @Override
            public void onResult(Object object) {
                String playlistName = String.valueOf(object);
                // A name that is empty or only whitespace shows a toast instead of creating a
                // list; a valid name is passed on untrimmed.
                if (!TextUtils.isEmpty(playlistName) && !TextUtils.isEmpty(playlistName.trim())) {
                    presenter.createPlayList(playlistName);
                } else {
                    Toast.makeText(getAppContext(), R.string.play_list_name_null, Toast.LENGTH_SHORT).show();
                }
            }
        }).setCancelable(true).show(getActivity());
    }


    private void showPlayListMenu(final PlayList playList, View anchor) {
        if (playList == null) {
            return;
        }

        // The menu is rebuilt on every tap, so its entries always match the tapped list's current
        // type.
        PopupMenu popupMenu = PopupMenuUtils.createPopupMenu(getActivity(), anchor);
        Menu menu = popupMenu.getMenu();

        MenuItem addPlayListMenuItem = menu.add(MenuAction.ADD_PLAY_LIST.titleId);
        addPlayListMenuItem.setIcon(MenuAction.ADD_PLAY_LIST.iconId);
        addPlayListMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The cast requires getMusics to return an ArrayList; any other List type throws
                // ClassCastException here.
                Navigator.openFragment(getActivity(), PlayListSelectFragment.class,
                        PlayListSelectFragment.createArguments((ArrayList<Music>) playList.getMusics()));
                // Returning false leaves the click unconsumed, so normal menu handling still runs.
                return false;
            }
        });

        MenuItem addSongMenu = menu.add(MenuAction.ADD_SONG.titleId);
        addSongMenu.setIcon(MenuAction.ADD_SONG.iconId);
        addSongMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Unboxing with longValue throws if the playlist has no id.
                Navigator.openFragment(getActivity(), SelectPlayListFragment.class,
                        SelectPlayListFragment.newArguments(playList.getPlayListId().longValue()));
                return false;
            }
        });

        // Only custom lists can be deleted; built-in lists get only the two add entries.
        if (playList.getLocalPlayListType() == LocalPlayListType.CUSTOM) {
            MenuItem deleteMenuItem = menu.add(MenuAction.DELETE.titleId);
            deleteMenuItem.setIcon(MenuAction.DELETE.iconId);
            deleteMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    Activity act = getActivity();
                    // The confirmation is skipped if the activity is gone or finishing, so the
                    // delete tap then does nothing.
                    if (act != null && !act.isFinishing()) {
                        new AlertDialog.Builder(getActivity())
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
                                        // Deletion runs on the io scheduler, and its result is
                                        // delivered on the main thread to a new EventSubscriber.
                                        MusicUtils.deletePlayLists(new PlayList[]{playList}).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                                .subscribe(new EventSubscriber());
                                    }
                                }).show();
                    }
                    return false;
                }
            });
        }
        popupMenu.show();
    }


    private void showOnlinePlayListMenu(final OnlinePlayList onlinePlayList, View anchor) {
        if (onlinePlayList == null) {
            return;
        }

        // Online playlists offer delete only, behind the same confirmation as custom lists.
        PopupMenu popupMenu = PopupMenuUtils.createPopupMenu(getActivity(), anchor);
        Menu menu = popupMenu.getMenu();
        MenuItem deleteMenuItem = menu.add(MenuAction.DELETE.titleId);
        deleteMenuItem.setIcon(MenuAction.DELETE.iconId);
        deleteMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Activity act = getActivity();
                if (act != null && !act.isFinishing()) {
                    new AlertDialog.Builder(getActivity())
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
                                    // Same threading as local deletion: io for the work, the main
                                    // thread for the result.
                                    MusicUtils.deleteOnlinePlayLists(new OnlinePlayList[]{onlinePlayList}).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new EventSubscriber());
                                }
                            }).show();
                }
                return false;
            }
        });
        popupMenu.show();
    }

    public void playPlayList(IPlayList playList) {
        // Without a bound service the tap does nothing.
        if (playService == null) {
            return;
        }
        // A null list maps to the local play list id. That id is compared with the id of the list
        // now playing.
        String newListId = playList != null ? playList.getPlayingListId() : "LOCAL_PLAY_LIST_ID";
        // Tapping the list already loaded toggles it: playing pauses, and paused resumes. A
        // different list replaces the source with a new one built for it.
        if (TextUtils.equals(AppPrefs.getPlayingListId(), newListId)) {
            if (PlayerManager.getInstance().isPlaying()) {
                pausePlayback();
            } else {
                playService.resume();
            }
        } else {
            playService.play(PlayListSourceFactory.createSource(playList), null, 0);
        }
    }

    private void refreshAdapter() {
        if (playListAdapter != null) {
            playListAdapter.refreshPlayingState();
        }
    }

    private void pausePlayback() {
        if (playService != null) {
            playService.pause();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // instanceof already rejects null; updates from other observables are ignored.
        if (o != null && o instanceof StateChangeObservable) {
            loadData();
        }
    }

}
