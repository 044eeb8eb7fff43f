/*
 * Shows an online playlist's songs on top of BasePlayListFragment, using a PlayListAdder as the
 * presenter and a LocalMusicAdapter for the rows, and adds a favorite toggle and an empty state.
 * initListeners styles the empty message and routes the empty image and text to onClick. loadCover
 * sets the favorite image's selected flag from DataStoreManager, and setAppBarFixed(true) shows
 * the empty views with an image chosen by network type. In onClick, the empty views release the
 * presenter and reload. The favorite image calls addToPlayList on the PlayListAdder and flips its
 * flag, asking for confirmation first when the flag is already set.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.CollapsingHeaderBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.dialog.PopupMenuUtils;
import free.music.streaming.freemusic.tube.cloud.enums.MenuAction;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ShareUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.TextFormatUtils;
import free.music.streaming.freemusic.tube.cloud.main.playlist.PlayListAdder;
import free.music.streaming.freemusic.tube.cloud.main.playlist.PlayListSource;
import free.music.streaming.freemusic.tube.cloud.main.adapter.LocalMusicAdapter;

public class OnlinePlayListFragment extends BasePlayListFragment<IOnlinePlayList> {

    @Override
    protected PlayListSource createPresenter(IOnlinePlayList playList) {
        // onClick casts presenter to PlayListAdder, so returning any other PlayListSource here
        // would make those casts throw ClassCastException.
        return new PlayListAdder(playList);
    }

    @Override
    protected BaseQuickAdapter<Music, BaseViewHolder> createAdapter(IOnlinePlayList iPlayList) {
        // The playlist argument is ignored; every online list uses the same local_music_item row
        // layout.
        return new LocalMusicAdapter(R.layout.local_music_item);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        String playListEmpty = getString(R.string.play_list_online_empty);
        String replace = getString(R.string.play_list_online_empty_replace);
        // TextFormatUtils.highlightText builds the empty message from the full text and the
        // substring to emphasise, given a 14dp size and the primary color.
        binding.emptyText.setText(TextFormatUtils.highlightText(playListEmpty, replace, DisplayUtils.dpToPx(14.0F)
                , ContextCompat.getColor(getAppContext(), R.color.colorPrimary), 34));
        binding.favoritePlaylistImage.setVisibility(View.VISIBLE);
        // Both empty views lead to the reload branch in onClick.
        binding.emptyImage.setOnClickListener(this);
        binding.emptyText.setOnClickListener(this);
    }

    @Override
    protected void loadCover() {
        super.loadCover();
        if (playList != null) {
            // The selected flag records whether DataStoreManager already holds this list; onClick
            // reads it to decide whether to confirm before toggling. The update is skipped while
            // playList is null.
            binding.favoritePlaylistImage.setSelected(DataStoreManager.getInstance().containsOnlinePlayList(playList));
        }
    }

    @Override
    protected void setAppBarFixed(boolean scrollable) {
        super.setAppBarFixed(scrollable);
        // A true argument shows the empty views. A network type of 0 selects ic_no_network, and
        // any other value selects ic_no_songs; false hides both views.
        if (scrollable) {
            int result = NetworkUtils.getNetworkType(getAppContext());
            if (result == 0) {
                binding.emptyImage.setImageResource(R.drawable.ic_no_network);
            } else {
                binding.emptyImage.setImageResource(R.drawable.ic_no_songs);
            }
            binding.emptyImage.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyImage.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    protected Object getCoverImage() {
        // Only a LOCAL-type list whose online address equals LOCAL_CUSTOM_SERVICE_ID gets the
        // bundled custom-mix cover; every other list uses the base class cover.
        if (playList.getOnlinePlayListType() == OnlinePlayListType.LOCAL
                && TextUtils.equals(playList.getOnlineAddress(), IOnlinePlayList.LOCAL_CUSTOM_SERVICE_ID)) {
            return R.mipmap.img_custom_mix;
        }
        return super.getCoverImage();
    }

    @Override
    protected void showMusicMenu(View view, final Music music) {
        PopupMenu popupMenu = PopupMenuUtils.createPopupMenu(getActivity(), view);
        Menu menu = popupMenu.getMenu();
        // Play next is offered only for playable songs, while add-to-playlist and share are always
        // added. Each listener returns false, leaving the click unconsumed.
        if (MusicUtils.isPlayable(music)) {
            menu.add(MenuAction.PLAY_NEXT.titleId).setIcon(MenuAction.PLAY_NEXT.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    playService.playNext(music);
                    return false;
                }
            });
        }
        menu.add(MenuAction.ADD_PLAY_LIST.titleId).setIcon(MenuAction.ADD_PLAY_LIST.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                openAddToPlayList(music);
                return false;
            }
        });
        menu.add(MenuAction.SHARE.titleId).setIcon(MenuAction.SHARE.iconId).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The shared text is the app's share message with a link, not anything about the
                // chosen song.
                ShareUtils.shareText(getActivity(), getString(R.string.app_share_content, "https://share.example/app"));
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_empty:
            case R.id.tv_empty:
                // This is the retry path for the empty state: the presenter is released, then
                // loadPlayList(true) requests the list again.
                presenter.release();
                loadPlayList(true);
                break;
            case R.id.iv_favorite_playlist:
                // An already selected favorite needs a confirmation dialog before it changes, and
                // nothing happens if the activity is no longer alive. The same addToPlayList call
                // is made whether the flag is being set or cleared.
                if (binding.favoritePlaylistImage.isSelected()) {
                    if (!DialogManager.isActivityAlive(getActivity())) {
                        return;
                    }
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.play_list_cancel_favorite_tips_title).
                            setMessage(R.string.play_list_cancel_favorite_tips_des).
                            setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((PlayListAdder) presenter).addToPlayList(playList);
                            // The OK button does exactly what the unconfirmed path below does, and
                            // Cancel only dismisses, so the flag flips only after confirmation.
                            binding.favoritePlaylistImage.setSelected(!binding.favoritePlaylistImage.isSelected());
                        }
                    }).show();
                    // Returning here keeps the click from falling through to the immediate toggle
                    // below while the dialog is open.
                    return;
                }
                ((PlayListAdder) presenter).addToPlayList(playList);
                binding.favoritePlaylistImage.setSelected(!binding.favoritePlaylistImage.isSelected());
                break;
            default:
                super.onClick(view);
                break;
        }
    }
}
