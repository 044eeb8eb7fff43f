/*
 * Reuses PlayListAdapter with two changes. Type 0 rows get a PlayListHolder instead of a
 * SystemPlayListHolder. Mode 2 is passed to holders, so bindEntity adds no expand click to the
 * controller row.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.ItemPlayListBinding;
import free.music.streaming.freemusic.tube.cloud.main.holder.PlayListHolder;

public class PlayListSelectAdapter extends PlayListAdapter {

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected BaseQuickHolder createHolder(ViewGroup parent, int viewType) {
        // Only type 0 is replaced; every other type keeps the parent's holder choice.
        switch (viewType) {
            case 0:
                return new PlayListHolder(ItemPlayListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), getListMode());
            default:
                return super.createHolder(parent, viewType);
        }
    }

    @Override
    protected int getListMode() {
        return 2;
    }
}
