/*
 * Builds a CollapsingHeaderBinding from an inflated view tree. A static slot table says which view
 * or included layout fills each of 22 slots, mapBindings fills an array by it, and the private
 * constructor casts each slot into the superclass fields. After that the binding only drives the
 * included loading layout: invalidateAll marks both dirty, hasPendingBindings asks both, and
 * executeBindings clears its own flag and runs the included one. pendingFlags, guarded by this
 * object's lock, is the only mutable state.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public class CollapsingHeaderBindingImpl extends CollapsingHeaderBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 22 slots. Slot 0 is the coordinator root and slot 1 the inner constraint
        // layout. The loading layout is included under slot 1 into slot 2, and slots 3 to 21 are
        // found by id.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, new String[]{"common_loading_layout"}, new int[]{2},
                new int[]{R.layout.common_loading_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.backdrop, 5);
        sViewsWithIds.put(R.id.iv_cover, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.iv_empty, 9);
        sViewsWithIds.put(R.id.tv_empty, 10);
        sViewsWithIds.put(R.id.menu_container, 11);
        sViewsWithIds.put(R.id.iv_like_batch, 12);
        sViewsWithIds.put(R.id.iv_favorite_playlist, 13);
        sViewsWithIds.put(R.id.play, 14);
        sViewsWithIds.put(R.id.tv_play, 15);
        sViewsWithIds.put(R.id.iv_play, 16);
        sViewsWithIds.put(R.id.iv_action, 17);
        sViewsWithIds.put(R.id.layout_empty, 18);
        sViewsWithIds.put(R.id.layout_error, 19);
        sViewsWithIds.put(R.id.play_anchor, 20);
        sViewsWithIds.put(R.id.tv_toolbar_title, 21);
    }

    private final ConstraintLayout rootLayout;

    public CollapsingHeaderBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // mapBindings walks root and puts each id-matched view and the inflated loading binding
        // into a 22-slot array; a view absent from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CollapsingHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Local field count 1 counts the included loading binding. Slot 0, the coordinator,
        // becomes the superclass coordinator field, and each cast must match the view type in the
        // layout or a ClassCastException is thrown here.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3],
                (ImageView) bindings[5], (CollapsingToolbarLayout) bindings[4],
                (RoundImageView) bindings[6], (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[16], (ListContainerBinding) bindings[2],
                (CoordinatorLayout) bindings[0], (LinearLayout) bindings[11],
                (FrameLayout) bindings[14], (RecyclerView) bindings[8], (Toolbar) bindings[7],
                (TextView) bindings[10], (TextView) bindings[15],
                (ImageView) bindings[17], (LinearLayout) bindings[18], (LinearLayout) bindings[19],
                (View) bindings[20], (TextView) bindings[21]);
        // Slots 0 and 1 have no id entry and were found through their plain view tags, so each tag
        // is cleared once the view is stored. setRootTag then stores this binding on root under a
        // keyed tag, which that clearing does not touch.
        this.coordinator.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 shifted left by the local field count (1 << 1), one bit above the bit a local
            // field change would use.
            pendingFlags = 2L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as invalidateAll means a concurrent invalidate
        // either lands before the read or leaves a fresh nonzero value for the next pass.
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        executeBindingsOn(loadingLayout);
    }

    /**
     * The field initializer runs after the superclass constructor but before the rest of the
     * private constructor, so invalidateAll there replaces -1 with 2.
     */
    private long pendingFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so setVariable never changes this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no observed change triggers a rebind from here.
        return false;
    }
}
