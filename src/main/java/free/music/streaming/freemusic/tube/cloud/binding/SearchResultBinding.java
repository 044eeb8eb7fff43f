/*
 * Binds a result screen with a FrameLayout root that includes two layouts, a loading view and a
 * no-network view, each with its own binding, next to a placeholder view and a results list.
 * Unlike the flat bindings, it forwards every lifecycle step to the included bindings.
 * invalidateAll invalidates them, hasPendingBindings asks them, and executeBindings runs them. It
 * declares no variables of its own.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import free.music.streaming.freemusic.tube.cloud.R;

public class SearchResultBinding extends BaseSearchResultBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    static {
        // There are five slots in total. Slots 2 and 3 are filled by inflating the two named
        // layouts with their own bindings, slots 1 and 4 come from the id table, and slot 0 is the
        // root.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"common_loading_layout", "common_no_network"},
                new int[]{2, 3}, new int[]{R.layout.common_loading_layout,
                        R.layout.common_no_network});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.no_songs_layout, 1);
        viewsWithIds.put(R.id.search_music_result_recycler, 4);
    }

    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    public SearchResultBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    private SearchResultBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (ListContainerBinding) bindings[2],
                (NoNetworkImageBinding) bindings[3], (View) bindings[1], (RecyclerView) bindings[4]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this binding's own flags are set here. The included bindings keep separate
            // flags, which is why hasPendingBindings also polls each of them.
            dirtyFlags = 0x4;
        }
        this.loadingLayout.invalidateAll();
        this.noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        if (noNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The included bindings are executed after this binding has cleared its own flags, so
        // their views update in the same pass.
        executeBindingsOn(loadingLayout);
        executeBindingsOn(noNetworkLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
