/*
 * Builds a ToolbarSideBarBinding from an 8-slot tree whose includes sit in two containers: the
 * toolbar holds the search layout, and a FrameLayout holds the loading and empty-state layouts.
 * The private constructor casts slots into the superclass fields. After that the class only keeps
 * a dirty flag under this object's lock and forwards invalidate, pending checks and execution to
 * the three included bindings, search first.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.SideBar;

public class ToolbarSideBarBindingImpl extends ToolbarSideBarBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(8);
        // Loading and empty-state layouts hang under slot 2, the content FrameLayout, filling
        // slots 4 and 5; the search layout hangs under slot 1, the toolbar, filling slot 3.
        sIncludes.setIncludes(2, new String[]{"common_loading_layout", "empty_view"}, new int[]{4, 5},
                new int[]{R.layout.common_loading_layout, R.layout.empty_view});
        sIncludes.setIncludes(1, new String[]{"toolbar_search_layout"}, new int[]{3},
                new int[]{R.layout.toolbar_search_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.sidebar, 7);
    }

    private final LinearLayout rootLayout;
    private final FrameLayout contentLayout;

    public ToolbarSideBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ToolbarSideBarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 3 is the three includes. The toolbar is slot 1, found as an include
        // parent rather than by id.
        super(bindingComponent, root, 3,
                (EmptyStateBinding) bindings[5], (ListContainerBinding) bindings[4],
                (RecyclerView) bindings[6], (SearchBarBinding2) bindings[3],
                (SideBar) bindings[7], (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (FrameLayout) bindings[2];
        this.contentLayout.setTag(null);
        // The toolbar holds an include, so like the two layouts above it was found by its plain
        // tag, which is cleared here.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1 << 3, one bit above the three local field bits.
            pendingFlags = 8L;
        }
        toolbarSearchLayout.invalidateAll();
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
        if (toolbarSearchLayout.hasPendingBindings()) {
            return true;
        }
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
        // Search, loading, then empty state, the same order used by invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(toolbarSearchLayout);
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
