/*
 * Drives the sectioned online music page. Each row is a MultiItemEntity, and its item type picks a
 * holder in onCreateDefViewHolder. Full binds reach the holder's setData through convert and
 * bindEntity. refreshPlayingState compares the playing list id stored in AppPrefs with each
 * OnlineFirstType section and re-notifies matching rows with payload 1, so holders refresh through
 * setDataWithPayloads instead of a full rebind. playingPosition and markedPositions keep the rows
 * highlighted by one call so the next call can redraw them first. refreshDailySongs re-notifies
 * only the "Daily Songs" sections with the same payload.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.common.log.Logger;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractBannerBinding;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractCommonListBinding;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractDailyBinding;
import free.music.streaming.freemusic.tube.cloud.binding.OnlineTitleBinding;
import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.main.holder.GenresHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.OnlineArtistHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.OnlineBannerHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.OnlineChatsHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.OnlineCommonHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.OnlineDailyItemViewHolder;
import free.music.streaming.freemusic.tube.cloud.main.holder.OnlineTitleHolder;

import java.util.ArrayList;
import java.util.List;

public class OnlineMusicAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Last row index chosen by refreshPlayingState, or -1 for none; it is notified at the start of
     * the next refresh so its old highlight is redrawn.
     */
    private int playingPosition = -1;

    /**
     * Every row marked as playing by an exact id match, redrawn on the next refresh.
     */
    private final List<Integer> markedPositions = new ArrayList<>();

    /**
     * Every element must be a MultiItemEntity, because convert, refreshPlayingState and
     * refreshDailySongs cast rows to it.
     */
    public OnlineMusicAdapter(List data) {
        super(data);
    }

    // view types are the hash codes of the section titles
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A row's getItemType must return the hash of one of these exact strings, with case and
        // spacing matching, to get its holder; for example, type "Genres".hashCode() yields a
        // GenresHolder. Charts rows reuse the banner binding.
        if ("BANNER".hashCode() == viewType) {
            return new OnlineBannerHolder(AbstractBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        if ("Daily Songs".hashCode() == viewType) {
            return new OnlineDailyItemViewHolder(AbstractDailyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        if ("Charts".hashCode() == viewType) {
            return new OnlineChatsHolder(AbstractBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        if ("Artists".hashCode() == viewType) {
            return new OnlineArtistHolder(AbstractCommonListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        if ("Genres".hashCode() == viewType) {
            return new GenresHolder(AbstractCommonListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        if ("ONLINE_TITLE".hashCode() == viewType) {
            return new OnlineTitleHolder(OnlineTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        // Any type not matched above falls back to the common list holder.
        return new OnlineCommonHolder(AbstractCommonListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Only holders that extend BaseQuickHolder receive the entity; other holders stay unbound.
     */
    protected void bindEntity(BaseViewHolder holder, MultiItemEntity data) {
        if (holder instanceof BaseQuickHolder) {
            ((BaseQuickHolder) holder).setData(data);
        }
    }

    /**
     * Re-notifies the rows highlighted by the previous call and empties markedPositions, then
     * reads the current playing list id. Sections are then walked in order. A Daily Songs section
     * with contents is re-notified when reached. A Genres or Artists section wins outright when
     * the id starts with the matching OnlinePlayListType name. Any other section is marked when
     * one of its PlayListData entries carries exactly the same id. Any exception is logged and
     * swallowed.
     */
    public void refreshPlayingState() {
        try {
            if (mData != null && mData.size() > 0) {
                // Payload 1 makes bindWithPayloads send the row to setDataWithPayloads instead of
                // a full bind.
                if (playingPosition != -1) {
                    notifyItemChanged(playingPosition, 1);
                }
                for (int position : markedPositions) {
                    notifyItemChanged(position, 1);
                }
                // Cleared before the new scan, so markedPositions only ever holds rows matched by
                // the latest call.
                markedPositions.clear();

                String playingListId = AppPrefs.getPlayingListId();
                // For a null or empty id the old rows were already notified above, so resetting
                // playingPosition just leaves nothing highlighted.
                if (TextUtils.isEmpty(playingListId)) {
                    playingPosition = -1;
                    return;
                }

                for (int i = 0; i < mData.size(); i++) {
                    MultiItemEntity itemEntity = (MultiItemEntity) mData.get(i);
                    if (itemEntity == null) {
                        continue;
                    }
                    if (itemEntity instanceof OnlineFirstType) {
                        OnlineFirstType firstType = (OnlineFirstType) itemEntity;
                        // A section without contents is skipped entirely, including the Daily
                        // Songs, Genres and Artists checks below.
                        if (firstType.getContents() == null) {
                            continue;
                        }

                        //daily songs
                        if (TextUtils.equals("Daily Songs", firstType.getPrimaryTitle())) {
                            notifyItemChanged(i, 1);
                        }

                        // This is a prefix match: any id beginning with the GENRES enum name
                        // highlights the first Genres section and ends the scan, so later sections
                        // are not checked at all.
                        if (TextUtils.equals("Genres", firstType.getPrimaryTitle())
                                && playingListId.startsWith(OnlinePlayListType.GENRES.name())) {
                            playingPosition = i;
                            notifyItemChanged(i, 1);
                            return;
                        }

                        if (TextUtils.equals("Artists", firstType.getPrimaryTitle())
                                && playingListId.startsWith(OnlinePlayListType.ARTIST_SONGS.name())) {
                            playingPosition = i;
                            notifyItemChanged(i, 1);
                            return;
                        }

                        // The break below only leaves the PlayListData loop, so the next
                        // OnlineSecondType of the same section is still searched and can add the
                        // same row again. The outer scan also continues, so several sections may
                        // be marked, and playingPosition ends on the last one.
                        for (OnlineSecondType secondType : firstType.getContents()) {
                            if (secondType == null) {
                                continue;
                            }
                            if (secondType.getPlayListData() == null) {
                                continue;
                            }
                            for (PlayListData playListData : secondType.getPlayListData()) {
                                if (playListData == null) {
                                    continue;
                                }
                                boolean isContains = TextUtils.equals(playListData.getPlayingListId(), playingListId);
                                if (isContains) {
                                    playingPosition = i;
                                    markedPositions.add(i);
                                    notifyItemChanged(i, 1);
                                    break;
                                }
                            }
                        }

                    }
                }



            }
        } catch (Exception e) {
            // A failure such as a ClassCastException from a non-MultiItemEntity row is logged, not
            // thrown, so the highlights may be left partly updated.
            Logger.log("TAG", e.toString());
        }
    }

    /**
     * Re-notifies each Daily Songs section with payload 1 without touching playingPosition or
     * markedPositions. Unlike refreshPlayingState, it does not require non-null contents.
     */
    public void refreshDailySongs() {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                MultiItemEntity itemEntity = (MultiItemEntity) mData.get(i);
                if (itemEntity == null) {
                    continue;
                }
                if (itemEntity instanceof OnlineFirstType) {
                    OnlineFirstType firstType = (OnlineFirstType) itemEntity;
                    //daily songs
                    if (TextUtils.equals("Daily Songs", firstType.getPrimaryTitle())) {
                        notifyItemChanged(i, 1);
                    }
                }
            }

        }
    }

    /**
     * Empty payloads fall through to the base adapter's full bind. Non-empty ones, such as the 1
     * sent by the refresh methods, go straight to setDataWithPayloads. Holders outside
     * BaseQuickHolder get nothing on a partial update.
     */
    public void bindWithPayloads(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (holder instanceof BaseQuickHolder) {
            ((BaseQuickHolder) holder).setDataWithPayloads(mData.get(position), payloads);
        }
    }

    /**
     * Sends every bind, full or partial, through bindWithPayloads; the cast relies on holders
     * being the BaseViewHolder type that onCreateDefViewHolder returns.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindWithPayloads((BaseViewHolder) holder, position, payloads);
    }

    /**
     * Full-bind hook of the base adapter; the row must be a MultiItemEntity for the cast.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEntity(helper, (MultiItemEntity) item);
    }

}
