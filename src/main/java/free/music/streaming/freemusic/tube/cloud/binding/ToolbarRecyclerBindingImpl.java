/*
 * Builds a ToolbarRecyclerBinding from a 7-slot tree: a root LinearLayout, an inner
 * ConstraintLayout holding the included loading layout, and four views found by id. After
 * construction it tracks its own dirty state in pendingFlags under this object's lock and forwards
 * invalidate, pending checks and execution to the loading binding.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(7);
        // The loading layout is included under slot 1, the inner ConstraintLayout, and fills slot
        // 2.
        sIncludes.setIncludes(1, new String[]{"common_loading_layout"}, new int[]{2},
                new int[]{R.layout.common_loading_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
    }

    private final LinearLayout rootLayout;
    private final ConstraintLayout constraintRoot;

    public ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 1 is the loading include; emptyImage is slot 5 (iv_empty) and
        // emptyText slot 6 (tv_empty).
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[5],
                (ListContainerBinding) bindings[2], (RecyclerView) bindings[4],
                (Toolbar) bindings[3], (TextView) bindings[6]);
        // Slots 0 and 1 come from plain view tags rather than ids, so each tag is cleared after
        // the view is stored; setRootTag then keys this binding onto root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, one bit above the single local field bit.
            pendingFlags = 2L;
        }
        commonLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Asked only after this binding's own flag is clear.
        if (commonLoadingLayout.hasPendingBindings()) {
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
