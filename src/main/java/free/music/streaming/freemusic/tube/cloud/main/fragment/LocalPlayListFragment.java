/*
 * Shows a single local playlist on top of the generic playlist screen, and changes its behaviour
 * by the list's LocalPlayListType. The base class supplies playList, presenter, adapter, binding
 * and playService. This class plugs in a LocalPlayListPresenter and a LocalMusicAdapter, and swaps
 * the play button label to the add string for empty custom or favorite lists. It also builds popup
 * menus for each song and for the list, with entries that depend on the type. Its event-bus
 * handlers filter events: recent-play lists drop their own add and update events, favorite lists
 * reload fully when favorites change, and a cover event for the same list reloads the cover.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.data.ILocalPlayList;
import free.music.streaming.freemusic.tube.cloud.dialog.PopupMenuUtils;
import free.music.streaming.freemusic.tube.cloud.enums.MenuAction;
import free.music.streaming.freemusic.tube.cloud.event.PlayListHolder;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.main.playlist.LocalPlayListPresenter;
import free.music.streaming.freemusic.tube.cloud.main.playlist.PlayListSource;
import free.music.streaming.freemusic.tube.cloud.main.adapter.LocalMusicAdapter;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.ShareUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

public class LocalPlayListFragment extends BasePlayListFragment<ILocalPlayList> {

    @Override
    protected PlayListSource createPresenter(ILocalPlayList playList) {
        return new LocalPlayListPresenter(playList);
    }

    @Override
    protected BaseQuickAdapter<Music, BaseViewHolder> createAdapter(ILocalPlayList list) {
        // The adapter flags follow the list type: setAlwaysActive is on only for RECENT_PLAY and
        // setHideFavorite only for FAVORITE.
        LocalMusicAdapter adapter = new LocalMusicAdapter(R.layout.local_music_item);
        LocalPlayListType type = playList.getLocalPlayListType();
        adapter.setAlwaysActive(type == LocalPlayListType.RECENT_PLAY);
        adapter.setHideFavorite(type == LocalPlayListType.FAVORITE);
        return adapter;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Replaces the image with a vertical-menu icon. Clicks on R.id.iv_favorite_playlist are
        // sent to showPlayListMenu in onClick.
        binding.favoritePlaylistImage.setImageResource(R.drawable.ic_vertical_menu_white);
    }

    @Override
    protected void setAppBarFixed(boolean isEmpty) {
        super.setAppBarFixed(isEmpty);
        // The empty text is visible exactly when the list is empty.
        binding.emptyText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (isEmpty) {
            // Only custom and favorite lists switch the label to add when empty. Other types keep
            // their label.
            if (playList.getLocalPlayListType() == LocalPlayListType.CUSTOM || playList.getLocalPlayListType() == LocalPlayListType.FAVORITE) {
                binding.playText.setText(R.string.common_add);
            }
        } else {
            // Play is restored only when the label currently reads add, so any other label the
            // base class set is left alone.
            if (TextUtils.equals(binding.playText.getText(), getString(R.string.common_add))) {
                binding.playText.setText(R.string.common_play);
            }
        }
    }

    @Override
    protected void showMusicMenu(View v, final Music music) {
        PopupMenu popup = PopupMenuUtils.createPopupMenu(getActivity(), v);
        Menu menu = popup.getMenu();
        // Play next is offered only for playable songs. Add to playlist, share and remove are
        // always added.
        if (MusicUtils.isPlayable(music)) {
            menu.add(MenuAction.PLAY_NEXT.titleId)
                    .setIcon(MenuAction.PLAY_NEXT.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // play next
                            playService.playNext(music);
                            return false;
                        }
                    });
        }

        menu.add(MenuAction.ADD_PLAY_LIST.titleId)
                .setIcon(MenuAction.ADD_PLAY_LIST.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        openAddToPlayList(music);
                        return false;
                    }
                });
        menu.add(MenuAction.SHARE.titleId)
                .setIcon(MenuAction.SHARE.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Shares the app's generic share text, not anything about the chosen song.
                        ShareUtils.shareText(getActivity(), getString(R.string.app_share_content, "https://link.example/share"));
                        return false;
                    }
                });
        menu.add(MenuAction.REMOVE.titleId).setIcon(MenuAction.REMOVE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // indexOf finds the row by equals. If the song is not in the adapter, no row is
                // removed, but the persistent removal below still runs.
                int position = adapter.getData().indexOf(music);
                if (position >= 0) {
                    adapter.remove(position);
                }
                // Favorites are removed through toggleFavorite. Every other type calls
                // removeMusicFromPlayList with playList cast to PlayList, so for those types the
                // list must actually be a PlayList or the cast throws ClassCastException.
                if (playList.getLocalPlayListType() == LocalPlayListType.FAVORITE) {
                    MusicUtils.toggleFavorite(music);
                } else {
                    MusicUtils.removeMusicFromPlayList((PlayList) playList, music, getAppContext());
                }
                return false;
            }
        });
        popup.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play) {
            // Pressing play on an empty custom or favorite list opens the song picker instead of
            // playing. Other lists fall through to the base handler.
            if (adapter.getData().isEmpty() && (playList.getLocalPlayListType() == LocalPlayListType.CUSTOM || playList.getLocalPlayListType() == LocalPlayListType.FAVORITE)) {
                Navigator.openFragment(getActivity(), SelectPlayListFragment.class, SelectPlayListFragment.newArguments(((PlayList) playList).getPlayListId()));
                return;
            }
        }
        // Reached for any click not consumed above, including play on a non-empty list, which goes
        // to the base handler.
        if (v.getId() == R.id.iv_favorite_playlist) {
            showPlayListMenu(v);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Batch manager is always present. Add song appears for custom and favorite lists, and delete
     * and edit only for custom lists. Each entry casts playList to PlayList.
     */
    private void showPlayListMenu(View holder) {
        PopupMenu popup = PopupMenuUtils.createPopupMenu(getActivity(), holder);
        Menu menu = popup.getMenu();
        menu.add(MenuAction.BATCH_MANAGER.titleId)
                .setIcon(MenuAction.BATCH_MANAGER.iconId)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Navigator.openFragment(getActivity(), PlayMusicManagerFragment.class, PlayMusicManagerFragment.createArguments((PlayList) playList));
                        return false;
                    }
                });

        if (playList.getLocalPlayListType() == LocalPlayListType.CUSTOM || playList.getLocalPlayListType() == LocalPlayListType.FAVORITE) {
            menu.add(MenuAction.ADD_SONG.titleId)
                    .setIcon(MenuAction.ADD_SONG.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Navigator.openFragment(getActivity(), SelectPlayListFragment.class, SelectPlayListFragment.newArguments(((PlayList) playList).getPlayListId()));
                            return false;
                        }
                    });
        }

        if (playList.getLocalPlayListType() == LocalPlayListType.CUSTOM) {
            menu.add(MenuAction.DELETE.titleId).setIcon(MenuAction.DELETE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    FragmentActivity act = getActivity();
                    // Stops before building a dialog on a missing or finishing activity.
                    if (act == null || act.isFinishing()) {
                        return false;
                    }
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
                                    // The delete runs on the io thread with an unnamed
                                    // EventSubscriber, and pop() is called immediately afterwards
                                    // without waiting for it to complete.
                                    MusicUtils.deletePlayLists(new PlayList[]{(PlayList) playList})
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new EventSubscriber());
                                    pop();
                                }
                            })
                            .show();
                    return false;
                }
            });
            menu.add(MenuAction.EDIT.titleId)
                    .setIcon(MenuAction.EDIT.iconId)
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Navigator.openFragment(getActivity(), PlayListEditFragment.class, PlayListEditFragment.newArguments((PlayList) playList));
                            return false;
                        }
                    });
        }

        popup.show();
    }

    /**
     * Events with an empty name are ignored. A recent-play list returns without calling super for
     * RECENT_PLAY_ADD_EVENT and RECENT_PLAY_UPDATE_EVENT. A favorite list handles
     * MUSIC_FAVORITE_EVENT itself by releasing the presenter and calling loadPlayList(true). Every
     * other event goes on to the base handler. For example, MUSIC_FAVORITE_EVENT on a custom list
     * reaches super.
     */
    @Override
    @Subscribe
    public void onEvent(EventSubscriber event) {
        String name = event.getEventName();
        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (playList.getLocalPlayListType() == LocalPlayListType.RECENT_PLAY) {
            switch (name) {
                case "RECENT_PLAY_ADD_EVENT":
                case "RECENT_PLAY_UPDATE_EVENT":
                    return;
                default:
                    break;
            }
        } else if (playList.getLocalPlayListType() == LocalPlayListType.FAVORITE) {
            if (TextUtils.equals("MUSIC_FAVORITE_EVENT", name)) {
                // The presenter is released before the reload, so loadPlayList(true) starts from a
                // fresh presenter state rather than adding to the old one.
                presenter.release();
                loadPlayList(true);
                return;
            }
        }
        super.onEvent(event);
    }

    @Subscribe
    public void onEvent(PlayListHolder holder) {
        if (holder.playList == null) {
            return;
        }

        // Only cover events for the list with the same playing-list id are handled.
        // TextUtils.equals is null-safe and treats two null ids as equal.
        if (!TextUtils.equals(holder.playList.getPlayingListId(), playList.getPlayingListId())) {
            return;
        }

        loadCover();
    }
}
