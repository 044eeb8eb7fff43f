/*
 * Builds a PlayAllListBinding from an inflated tree of 8 slots. These hold the root LinearLayout,
 * a FrameLayout holding the two includes, the two included bindings, and four views found by id.
 * After construction it only forwards work to the included loading and empty-state bindings,
 * tracking its own dirty state in pendingFlags under this object's lock.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class PlayAllListBindingImpl extends PlayAllListBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(8);
        // Both includes hang under slot 1, the content FrameLayout, and fill slots 2 and 3 in the
        // order the names are listed.
        sIncludes.setIncludes(1, new String[]{"common_loading_layout", "empty_view"}, new int[]{2, 3},
                new int[]{R.layout.common_loading_layout, R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_all, 4);
        sViewsWithIds.put(R.id.floating_bar, 5);
        sViewsWithIds.put(R.id.floating_download, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    private final LinearLayout rootLayout;
    private final FrameLayout contentLayout;

    public PlayAllListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlayAllListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 2 covers the two included bindings. playAllButton receives slot 5, the
        // view with id floating_bar, and floatingBar receives slot 4, the view with id play_all,
        // so these fields follow slot order rather than id names.
        super(bindingComponent, root, 2, (EmptyStateBinding) bindings[3],
                (TextView) bindings[5], (ImageView) bindings[6],
                (ListContainerBinding) bindings[2], (LinearLayout) bindings[4],
                (RecyclerView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (FrameLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, one bit above the two local field bits.
            pendingFlags = 4L;
        }
        commonLoadingLayout.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Included bindings are asked in order, loading then empty state, and the first with
        // pending work ends the check.
        if (commonLoadingLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        executeBindingsOn(commonLoadingLayout);
        executeBindingsOn(emptyView);
    }

    private long pendingFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
