/*
 * Shows the playlist library as a multi-item list whose integer item types pick a holder in
 * createHolder. Four methods each locate one row and notify it with payload 0 or 1 so the holder
 * refreshes through setDataWithPayloads: refreshPlayingState, refreshRecentPlayList,
 * updatePlayList and refreshLocalPlayList. getListMode is passed to most holders and decides
 * whether the controller row toggles expansion in bindEntity. Subclasses such as
 * PlayListSelectAdapter override createHolder and getListMode to change both.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.log.Logger;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.DividingLineBinding;
import free.music.streaming.freemusic.tube.cloud.binding.PlayListControllerBinding;
import free.music.streaming.freemusic.tube.cloud.binding.ItemPlayListAddNewBinding;
import free.music.streaming.freemusic.tube.cloud.binding.ItemPlayListBinding;
import free.music.streaming.freemusic.tube.cloud.binding.ItemSystemPlayListBinding;
import free.music.streaming.freemusic.tube.cloud.binding.LibraryYoutubeImportBinding;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.data.ExpandableItem;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.main.holder.ControllerHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.DividingLineHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.LocalPlayListHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.OnlinePlayListHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.PlayListAddNewHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.PlayListHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.SystemPlayListHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.YoutubeImportHolder;

import java.util.List;

public class PlayListAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Row highlighted by the last refreshPlayingState, or -1 for none; it is re-notified at the
     * start of the next call.
     */
    private int playingPosition = -1;

    /**
     * Starts with no rows; they are supplied later through the base adapter.
     */
    public PlayListAdapter() {
        super(null);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
       return createHolder(parent, viewType);
    }

    /**
     * Type -3 gets YoutubeImportHolder, -4 gets LocalPlayListHolder, -1 gets PlayListAddNewHolder,
     * 0 gets SystemPlayListHolder, 2 gets OnlinePlayListHolder, -5 gets DividingLineHolder and -2
     * gets ControllerHolder. Any other type, for example 1, gets a PlayListHolder. Every holder
     * except YoutubeImportHolder, OnlinePlayListHolder and DividingLineHolder receives
     * getListMode.
     */
    protected BaseQuickHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -3:
                return new YoutubeImportHolder(LibraryYoutubeImportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case -4:
                return new LocalPlayListHolder(ItemSystemPlayListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), getListMode());
            case -1:
                return new PlayListAddNewHolder(ItemPlayListAddNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), getListMode());
            case 0:
                return new SystemPlayListHolder(ItemSystemPlayListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), getListMode());
            case 2:
                return new OnlinePlayListHolder(ItemPlayListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case -5:
                return new DividingLineHolder(DividingLineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case -2:
                return new ControllerHolder(PlayListControllerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), getListMode());
            default:
                return new PlayListHolder(ItemPlayListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), getListMode());
        }
    }

    /**
     * Handles only the first PlayList whose local type is RECENT_PLAY. It calls
     * resetPlayMusicTables on it and notifies that row with payload 0, then returns. Rows that are
     * not PlayList are skipped.
     */
    public void refreshRecentPlayList() {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                MultiItemEntity data = (MultiItemEntity) mData.get(i);
                if (data instanceof PlayList) {
                    PlayList playList = (PlayList) data;
                    LocalPlayListType listType = playList.getLocalPlayListType();
                    if (listType != null && listType == LocalPlayListType.RECENT_PLAY) {
                        playList.resetPlayMusicTables();
                        notifyItemChanged(i, 0);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Re-notifies the old row with payload 0, then scans in order. There is no early exit for an
     * empty id here. If nothing matches, playingPosition keeps its old value and that row is
     * notified again on the next call. Exceptions are logged and swallowed.
     */
    public void refreshPlayingState() {
        try {
            if (mData != null && mData.size() > 0) {
                if (playingPosition != -1) {
                    notifyItemChanged(playingPosition, 0);
                }

                String playingListId = AppPrefs.getPlayingListId();
                for (int i = 0; i < getItemCount(); i++) {
                    MultiItemEntity data = (MultiItemEntity) mData.get(i);
                    // The type -4 row matches only the literal "LOCAL_PLAY_LIST_ID" rather than an
                    // id read from the row; if it does not match, the general id check below still
                    // runs for it.
                    if (data.getItemType() == -4) {
                        if (TextUtils.equals(playingListId, "LOCAL_PLAY_LIST_ID")) {
                            playingPosition = i;
                            notifyItemChanged(i, 0);
                            return;
                        }
                    }
                    // Rows that are not IPlayList compare with a null id.
                    String id = null;
                    if (data instanceof IPlayList) {
                        id = ((IPlayList) data).getPlayingListId();
                    }
                    if (TextUtils.equals(playingListId, id)) {
                        playingPosition = i;
                        notifyItemChanged(i, 0);
                        return;
                    }
                }

            }
        } catch (Exception e) {
            Logger.log("TAG", e.toString());
        }
    }

    /**
     * Finds the PlayList row whose playlist id equals the given one. It copies in the new cover
     * path, resets the row's cached musics and play tables, notifies with payload 1 and stops.
     * Null input is ignored, and any exception during the search is logged and the update
     * abandoned.
     */
    public void updatePlayList(PlayList playList) {
        if (playList == null) {
            return;
        }
        try {
            if (mData != null && mData.size() > 0) {
                for (int i = 0; i < getItemCount(); i++) {
                    MultiItemEntity data = (MultiItemEntity) mData.get(i);
                    if (data instanceof PlayList) {
                        PlayList pl = (PlayList) data;
                        if (pl.getPlayListId().equals(playList.getPlayListId())) {
                            pl.setCoverPath(playList.getCoverPath());
                            pl.resetMusics();
                            pl.resetPlayMusicTables();
                            notifyItemChanged(i, 1);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("TAG", e.toString());
        }
    }

    /**
     * Notifies only the first type -4 row, with payload 1, and does not change playingPosition.
     */
    public void refreshLocalPlayList() {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                MultiItemEntity data = (MultiItemEntity) mData.get(i);
                if (data.getItemType() == -4) {
                    notifyItemChanged(i, 1);
                    return;
                }
            }
        }
    }

    /**
     * Mode 0 here; it is passed into holders and checked in bindEntity, and PlayListSelectAdapter
     * returns 2.
     */
    protected int getListMode() {
        return 0;
    }

    /**
     * After setData, the controller row (type -2) in mode 0 gets a click listener that toggles
     * expansion; the cast requires type -2 items to be ExpandableItem.
     */
    protected void bindEntity(BaseQuickHolder holder, MultiItemEntity data) {
        holder.setData(data);
        if (holder.getItemViewType() == -2) {
            if (getListMode() == 0) {
                ExpandableItem item = (ExpandableItem) data;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time because rows shift as items expand or
                        // collapse. Out-of-range values, such as NO_POSITION (-1) after removal,
                        // are ignored.
                        int position = holder.getAdapterPosition();
                        if (position >= 0 && position < mData.size()) {
                            if (item.isExpanded()) {
                                collapse(position);
                            } else {
                                expand(position);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Counts only mData, so the refresh loops that use it as a bound index mData directly with
     * positions 0 to size-1.
     */
    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The base bind runs for every call, full or partial. The holder is then bound again here with
     * setData for an empty payload list, or setDataWithPayloads otherwise.
     */
    public void bindWithPayloads(BaseQuickHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        MultiItemEntity data = (MultiItemEntity) mData.get(position);
        if (payloads.isEmpty()) {
            holder.setData(data);
        } else {
            holder.setDataWithPayloads(data, payloads);
        }
    }

    /**
     * The cast relies on every holder being a BaseQuickHolder, which createHolder returns.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindWithPayloads((BaseQuickHolder) holder, position, payloads);
    }

    /**
     * Full-bind hook; forwards to bindEntity, which also wires the controller click.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEntity((BaseQuickHolder) helper, (MultiItemEntity) item);
    }
}
