/*
 * Lists GenresPlayList items in GenresSecondExpandListHolder views and tracks which row belongs to
 * the playing list whose id is stored in AppPrefs. Full binds reach convert and bindItem through
 * the base onBindViewHolder, and binds carrying payloads go to setDataWithPayloads.
 * refreshPlayingIndicator stores no flag on the items. It remembers the last matching row in
 * playingIndex and sends payload 1 change notifications for the old and new rows, so only those
 * two rows are rebound.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.common.log.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.OnlineSecondExpandListBinding;
import free.music.streaming.freemusic.tube.cloud.data.GenresPlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.main.holder.GenresSecondExpandListHolder;

import java.util.List;

public class GenresSecondExpandListAdapter extends BaseQuickAdapter<GenresPlayList, BaseViewHolder> {

    /**
     * Position of the row last found to match the playing list, or -1 when there is none; it is
     * read to notify the old row before the next search.
     */
    private int playingIndex = -1;

    public GenresSecondExpandListAdapter(List<GenresPlayList> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GenresSecondExpandListHolder(OnlineSecondExpandListBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void convert(BaseViewHolder helper, GenresPlayList item) {
        bindItem(helper, item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        bindWithPayloads(holder, position, payloads);
    }

    protected void bindItem(BaseViewHolder holder, GenresPlayList item) {
        // Holders of any other type are left unbound.
        if (holder instanceof BaseQuickHolder) {
            ((BaseQuickHolder) holder).setData(item);
        }
    }

    public void bindWithPayloads(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            // Empty payloads mean a full bind through the base class into convert.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (holder instanceof BaseQuickHolder) {
                ((BaseQuickHolder) holder).setDataWithPayloads(mData.get(position), payloads);
            }
        }
    }

    // Clears the previously playing item and marks the item of the current playing list
    public void refreshPlayingIndicator() {
        try{
            // With null or empty data nothing is notified and playingIndex keeps its value.
            if (mData != null && mData.size() >0){
                if (playingIndex != -1) {
                    // The old row is notified first, so it is rebound even when no row matches the
                    // new id.
                    notifyItemChanged(playingIndex, 1);
                }
                String playingId = AppPrefs.getPlayingListId();
                // With no playing id stored, the marker is cleared and no row is searched.
                if (TextUtils.isEmpty(playingId)) {
                    playingIndex = -1;
                } else {
                    // Linear search in which the first row with the same id wins. Example: ids [a,
                    // b, b] with stored id b set playingIndex to 1. If nothing matches,
                    // playingIndex keeps its previous value.
                    for (int i=0; i< mData.size(); i++) {
                        GenresPlayList item = mData.get(i);
                        if (item != null && TextUtils.equals(item.getPlayingListId(), playingId)) {

                            playingIndex = i;
                            notifyItemChanged(playingIndex, 1);
                            break;
                        }
                    }
                }
            }
        }catch (Exception e){
          // Any exception from the lookup or the notifications is logged under the tag "TAG" and
          // not rethrown.
          Logger.log("TAG",e.toString());
        }

    }
}
