/*
 * Shared play-button logic for rows of online content. A row passes either an OnlineSecondType or
 * a playing-list id. The button is shown unless the external player is in use, and its clicks go
 * to the adapter's child-click listener. It is marked selected only when its list id matches the
 * one stored in AppPrefs and the floating player is active.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;

import java.util.ArrayList;

public abstract class BaseOnlinePlayHolder<D, V extends ViewDataBinding> extends BaseQuickHolder<D, V> {

    public BaseOnlinePlayHolder(V binding) {
        super(binding);
    }

    protected void bindSecondType(OnlineSecondType bannerList, ImageView ivPlay) {
        // Only a row holding exactly one PlayListData gets a button. Null data, no lists or
        // several lists hide the button and clear its click listener.
        if (bannerList != null && bannerList.getPlayListData() != null && bannerList.getPlayListData().size() == 1) {
            ivPlay.setVisibility(MusicUtils.shouldUseExternalPlayer() ? View.GONE : View.VISIBLE);
            if (bannerList.isCustom()) {
                setSelectedInList(ivPlay, bannerList.getPlayListData(), FloatPlayerManager.getInstance().isActive());
                addOnClickListener(ivPlay.getId());
            } else {
                setSelectedInList(ivPlay, bannerList.getPlayListData(), FloatPlayerManager.getInstance().isActive());
                addOnClickListener(ivPlay.getId());
            }
        } else {
            ivPlay.setVisibility(View.GONE);
            ivPlay.setOnClickListener(null);
        }
    }

    protected void bindPlayingId(String playingListId, ImageView ivPlay) {
        ivPlay.setVisibility(MusicUtils.shouldUseExternalPlayer() ? View.GONE : View.VISIBLE);
        setSelectedById(ivPlay, playingListId, FloatPlayerManager.getInstance().isActive());
        addOnClickListener(ivPlay.getId());
    }

    /**
     * Resets the button to enabled and unselected; then the first PlayListData whose list id
     * matches the stored one sets selected to the playing flag. Example: stored id A, lists [B, A]
     * and playing true give a selected button; with playing false it stays unselected.
     */
    protected void setSelectedInList(ImageView button, ArrayList<PlayListData> onlinePlayInfos, boolean playing) {
        if (button == null || onlinePlayInfos == null) {
            return;
        }
        button.setEnabled(true);
        button.setSelected(false);
        for (PlayListData onlinePlayInfo : onlinePlayInfos) {
            if (TextUtils.equals(AppPrefs.getPlayingListId(), onlinePlayInfo.getPlayingListId())) {
                button.setSelected(playing);
                return;
            }
        }
    }

    protected void setSelectedById(ImageView button, String playlistId, boolean playing) {
        if (button == null) {
            return;
        }
        button.setEnabled(true);
        button.setSelected(false);
        // TextUtils.equals treats two nulls as equal, so a null id matches a null stored id.
        if (TextUtils.equals(AppPrefs.getPlayingListId(), playlistId)) {
            button.setSelected(playing);
        }
    }

}
