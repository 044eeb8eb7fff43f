/*
 * Lists OnlineSecondType items with a single OnlineSecondListHolder layout. For each bind the base
 * adapter calls convert, which casts the item and hands it to the holder's setData.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.binding.AbstractArtistListBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.main.holder.OnlineSecondListHolder;

public class OnlineSecondListAdapter extends BaseQuickAdapter {

    /**
     * Starts with no rows; the items are supplied later through the base adapter's data methods.
     */
    public OnlineSecondListAdapter() {
        super(null);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * viewType is ignored, and every item uses the artist-list binding.
     */
    protected OnlineSecondListHolder createHolder(ViewGroup parent, int viewType) {
        return new OnlineSecondListHolder(AbstractArtistListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindData(OnlineSecondListHolder holder, OnlineSecondType data) {
        holder.setData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item must be an OnlineSecondType, or the cast throws.
        bindData((OnlineSecondListHolder) helper, (OnlineSecondType) item);
    }
}
