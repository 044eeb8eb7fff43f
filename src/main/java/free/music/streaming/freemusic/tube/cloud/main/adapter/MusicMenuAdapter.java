/*
 * Shows a list of IndexedRunnable menu entries in MenuViewHolder views inflated from
 * MenuItemBinding. Holders are built in createHolder and filled in convert through bindItem. The
 * holder's setData does all of the view work, so what each row shows and does is decided by the
 * holder and the entries the caller passes in.
 */
package free.music.streaming.freemusic.tube.cloud.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.binding.MenuItemBinding;
import free.music.streaming.freemusic.tube.cloud.data.IndexedRunnable;
import free.music.streaming.freemusic.tube.cloud.main.holder.MenuViewHolder;

import java.util.List;

public class MusicMenuAdapter extends BaseQuickAdapter<IndexedRunnable, MenuViewHolder> {

    public MusicMenuAdapter(List<IndexedRunnable> data) {
        super(data);
    }

    @Override
    protected MenuViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(MenuViewHolder helper, IndexedRunnable item) {
        bindItem(helper, item);
    }

    protected MenuViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MenuViewHolder(MenuItemBinding.inflate(inflater, parent, false));
    }

    protected void bindItem(MenuViewHolder holder, IndexedRunnable item) {
        // The whole entry is handed to the holder, and no per-field binding happens here.
        holder.setData(item);
    }
}
