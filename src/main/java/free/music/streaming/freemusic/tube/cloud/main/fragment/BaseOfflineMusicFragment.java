/*
 * Shows a list of Music items with a play-all button and a per-item popup menu offering play next,
 * add to playlist, share and delete. Subclasses supply the list id, the refresh logic and the
 * delete action. Player callbacks and the service connection keep the play-all button selected
 * only while this list is the one the player is playing. An EventSubscriber event refreshes the
 * list at once if the fragment is visible; otherwise needRefresh defers the refresh to onStart or
 * to the next setUserVisibleHint(true).
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.common.event.EventBusHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerFragment;
import free.music.streaming.freemusic.tube.cloud.base.CommonTitleFragment;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentLikedMusicBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dialog.PopupMenuUtils;
import free.music.streaming.freemusic.tube.cloud.event.PlayMusicEvent;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.like.adapter.LikeMusicAdapter;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.enums.MenuAction;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.ShareUtils;

import rx.Subscription;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseOfflineMusicFragment extends BasePlayerFragment<FragmentLikedMusicBinding> implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Subscription a subclass may hold; onDestroy unsubscribes it when it is non-null.
     */
    protected Subscription presenter;
    protected BaseQuickAdapter<Music, BaseViewHolder> adapter;

    //when fragment is not visible we need call refresh list on current or next visible
    protected boolean needRefresh = false;

    @Override
    public void onStart() {
        super.onStart();
        // Performs a refresh that was deferred by onEvent while the fragment was hidden.
        if (needRefresh) {
            refreshList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers pager-style hosts, where visibility changes without a new onStart.
        if (isVisibleToUser && needRefresh) {
            refreshList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_all:
                // If this list is already the playing one, the button toggles between pause and
                // resume depending on whether the floating player is active. Otherwise playback of
                // the whole adapter data starts from index 0.
                if (TextUtils.equals(getListId(), AppPrefs.getPlayingListId())) {
                    if (FloatPlayerManager.getInstance().isActive()) {
                        playService.pause();
                    } else {
                        playService.resume();
                    }
                } else {
                    playService.play(null, adapter.getData(), 0);
                }

                break;
            case R.id.empty_layout:
                // Tapping the empty state brings MainActivity to the front (SINGLE_TOP) with an
                // extra naming HomeFragment, then pops the enclosing CommonTitleFragment if there
                // is one.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("FRAGMENT_OPEN", HomeFragment.class.getName());
                getActivity().startActivity(intent);

                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof CommonTitleFragment) {
                    ((CommonTitleFragment) parentFragment).pop();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The item is captured once here, and every menu listener below acts on that same Music.
        // Each listener returns false, so the click is not reported as consumed.
        Music music = (Music) quickAdapter.getData().get(position);
        PopupMenu popupMenu = PopupMenuUtils.createPopupMenu(getActivity(), view);
        Menu menu = popupMenu.getMenu();
        menu.add(MenuAction.PLAY_NEXT.titleId).setIcon(MenuAction.PLAY_NEXT.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // playService may not be connected yet, so play-next is skipped in that case.
                if (playService != null) {
                    playService.playNext(music);
                }
                return false;
            }
        });
        menu.add(MenuAction.ADD_PLAY_LIST.titleId).setIcon(MenuAction.ADD_PLAY_LIST.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Navigator.openFragment(getActivity(), PlayListSelectFragment.class, PlayListSelectFragment.createSingleArguments(music));
                return false;
            }
        });

        menu.add(MenuAction.SHARE.titleId).setIcon(MenuAction.SHARE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ShareUtils.shareText(getActivity(), getString(R.string.app_share_content, "https://app-share.example/get"));
                return false;
            }
        });

        menu.add(MenuAction.DELETE.titleId).setIcon(MenuAction.DELETE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returns before building the dialog if the activity is no longer alive.
                if (!DialogManager.isActivityAlive(getActivity())) {
                    return false;
                }
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.play_music_delete_title)
                        .setMessage(R.string.play_music_delete_content)
                        .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(R.string.common_delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete is left to the subclass and only runs after the user
                                // confirms.
                                deleteMusic(music);
                            }
                        }).show();
                return false;
            }
        });
        popupMenu.show();
    }

    protected abstract void deleteMusic(Music music);

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Nothing happens without a connected service or with an empty list. PlayMusicEvent is
        // posted before playback starts at the tapped position.
        if (playService != null) {
            List<Music> musicList = adapter.getData();
            if (musicList.size() <= 0) {
                return;
            }
            EventBusHelper.getInstance().post(new PlayMusicEvent());
            playService.play(musicList, position);
        }
    }

    @Override
    protected void onPlayServiceConnected() {
        // The service can connect before initView has run, so the button is only updated once the
        // binding exists.
        if (binding != null) {
            updatePlayButtonFor(playService.getCurrentMusic());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liked_music;
    }

    @Override
    protected void initView() {
        // The recycler is wired first and the play-all button starts disabled with a count of 0.
        // The closing refreshList call then lets the subclass fill in the data.
        adapter = new LikeMusicAdapter(R.layout.like_music_item);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        binding.tvPlayAll.setText(getString(R.string.play_list_play_all, 0));

        binding.ivPlayAll.setEnabled(false);
        binding.ivPlayAll.setOnClickListener(this);
        binding.layoutPlayAll.setOnClickListener(this);
        binding.emptyLayout.setOnClickListener(this);
        binding.ivEmpty.setOnClickListener(this);
        binding.ivManager.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        refreshList();
    }

    @Override
    public void onPlayStarted() {
        if (playService != null) {
            updatePlayButtonFor(playService.getCurrentMusic());
        }
    }

    @Override
    public void onPlayPaused() {
        if (playService != null) {
            updatePlayButtonFor(playService.getCurrentMusic());
        }
    }

    @Override
    public void onPlayListUpdated() {
        // Redraws every row after the player's queue changes.
        adapter.notifyDataSetChanged();
    }

    protected abstract void refreshList();

    @Subscribe
    public void onEvent(EventSubscriber event) {
        // Hidden fragments only set needRefresh, so several events that arrive while the fragment
        // is hidden lead to a single refresh later.
        if (getUserVisibleHint()) {
            refreshList();
        } else {
            needRefresh = true;
        }
    }


    private void updatePlayButtonFor(final Music currentMusic) {
        // Does nothing until both a service and a current track exist. Otherwise it rebinds every
        // row and syncs the button with the floating player's active state.
        if (playService == null || currentMusic == null) {
            return;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updatePlayButton(FloatPlayerManager.getInstance().isActive());
    }

    private void updatePlayButton(boolean isPlaying) {
        // The button shows as selected only when this list is the playing list and playback is
        // active. For any other list it is always shown unselected.
        if (TextUtils.equals(getListId(), AppPrefs.getPlayingListId())) {
            binding.ivPlayAll.setSelected(isPlaying);
        } else {
            binding.ivPlayAll.setSelected(false);
        }
    }

    protected abstract String getListId();
}
