/*
 * Shows a flat list of PlayListData rows, all using one OnlineSecondExpandListHolder layout.
 * refreshPlayingState re-notifies the last highlighted row, then notifies with payload 1 the first
 * row whose playing list id equals the one in AppPrefs. bindWithPayloads sends those partial
 * updates to setDataWithPayloads. Full binds go through the base adapter to convert and bindData.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.common.log.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.binding.OnlineSecondExpandListBinding;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.main.holder.OnlineSecondExpandListHolder;

import java.util.List;

/**
 * Flat list in which every element must be a PlayListData; the casts in refreshPlayingState,
 * bindWithPayloads and convert depend on it.
 */
public class OnlineSecondExpandListAdapter extends BaseQuickAdapter {

    /**
     * Row highlighted by the last refresh, or -1 for none; it is re-notified at the start of the
     * next call so its old state is redrawn.
     */
    private int playingPosition = -1;

    public OnlineSecondExpandListAdapter(List data) {
        super(data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * viewType is ignored, so every row gets the same layout.
     */
    protected OnlineSecondExpandListHolder createHolder(ViewGroup parent, int viewType) {
        return new OnlineSecondExpandListHolder(OnlineSecondExpandListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindData(OnlineSecondExpandListHolder holder, PlayListData data) {
        holder.setData(data);
    }

    /**
     * Stops at the first exact id match, so when two rows share an id only the earlier one is
     * highlighted. An empty id resets playingPosition after the old row has been re-notified. If
     * nothing matches, playingPosition keeps its old value. Exceptions are logged and swallowed.
     */
    public void refreshPlayingState() {
        try {
            if (mData != null && mData.size() > 0) {
                if (playingPosition != -1) {
                    notifyItemChanged(playingPosition, 1);
                }

                String playingListId = AppPrefs.getPlayingListId();
                if (TextUtils.isEmpty(playingListId)) {
                    playingPosition = -1;
                    return;
                }

                for (int i = 0; i < mData.size(); i++) {
                    PlayListData data = (PlayListData) mData.get(i);
                    if (data == null) {
                        continue;
                    }
                    if (TextUtils.equals(data.getPlayingListId(), playingListId)) {
                        playingPosition = i;
                        notifyItemChanged(i, 1);
                        return;
                    }
                }

            }
        } catch (Exception e) {
            Logger.log("TAG", e.toString());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindWithPayloads((OnlineSecondExpandListHolder) holder, position, payloads);
    }

    public void bindWithPayloads(OnlineSecondExpandListHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // With no payload the holder gets a full rebind through the base adapter, which ends
            // in convert.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // A partial update, such as payload 1 from refreshPlayingState, passes the row to the
            // holder without a full rebind.
            PlayListData data = (PlayListData) mData.get(position);
            holder.setDataWithPayloads(data, payloads);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData((OnlineSecondExpandListHolder) helper, (PlayListData) item);
    }
}
