/*
 * Recycler adapter for the theme picker list of ThemeItems. BaseQuickAdapter calls
 * onCreateDefViewHolder to build a ThemeHolder around an inflated ThemeHolderBinding. It calls
 * convert for each row, which hands the item to ThemeHolder.setData. createThemeHolder and
 * bindTheme are protected hooks, so a subclass can change inflation or binding without touching
 * the base overrides.
 */
package free.music.streaming.freemusic.tube.cloud.theme.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.binding.ThemeHolderBinding;
import free.music.streaming.freemusic.tube.cloud.data.ThemeItem;
import free.music.streaming.freemusic.tube.cloud.theme.holder.ThemeHolder;

import java.util.List;

public class ThemeSelectAdapter extends BaseQuickAdapter<ThemeItem, ThemeHolder> {

    public ThemeSelectAdapter(List<ThemeItem> data) {
        super(data);
    }

    @Override
    protected ThemeHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createThemeHolder(parent, viewType);
    }

    @Override
    protected void convert(ThemeHolder holder, ThemeItem item) {
        bindTheme(holder, item);
    }

    protected ThemeHolder createThemeHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params resolve.
        return new ThemeHolder(ThemeHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void bindTheme(ThemeHolder holder, ThemeItem item) {
        holder.setData(item);
    }
}
