/*
 * Shows GenresFirst items in GenresSecondListHolder views inflated from AbstractArtistListBinding,
 * and the holder's setData does all of the field binding. The adapter is built with no list, so
 * its items have to be supplied after construction.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.binding.AbstractArtistListBinding;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirst;
import free.music.streaming.freemusic.tube.cloud.main.holder.GenresSecondListHolder;

public class GenresSecondListAdapter extends BaseQuickAdapter<GenresFirst, GenresSecondListHolder> {
    public GenresSecondListAdapter() {
        // No initial list is passed, so items must be set later.
        super(null);
    }

    @Override
    protected GenresSecondListHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(GenresSecondListHolder helper, GenresFirst item) {
        bindItem(helper, item);
    }

    protected GenresSecondListHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GenresSecondListHolder(AbstractArtistListBinding.inflate(inflater, parent, false));
    }

    protected void bindItem(GenresSecondListHolder holder, GenresFirst item) {
        holder.setData(item);
    }
}
