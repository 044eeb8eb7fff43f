/*
 * Binds a list layout made of a RecyclerView and two includes, a loading layout and an empty view,
 * onto BaseLoadingListBinding's fields. mapBindings fills 4 slots: the root FrameLayout in slot 0,
 * the two includes in slots 1 and 2, and the RecyclerView in slot 3. Invalidation, pending checks
 * and execution first handle this binding's flag, then emptyLayout, then loadingLayout.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import free.music.streaming.freemusic.tube.cloud.R;

public class LoadingListBinding extends BaseLoadingListBinding {
	/**
	 * Four entries, one per slot; the count must equal the one passed to mapBindings below.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1;
	private final FrameLayout mBoundView0;

	static {
		// Both includes sit directly under the root in slot 0. The names, slot numbers and layout
		// resources line up by position, so common_loading_layout takes slot 1 and empty_view
		// takes slot 2.
		sIncludes.setIncludes(0, new String[]{"common_loading_layout", "empty_view"}, new int[]{1, 2}, new int[]{R.layout.common_loading_layout, R.layout.empty_view});
		sViewsWithIds = new SparseIntArray();
		// The only view with an id. It takes the last slot, 3, which is why the array has 4
		// entries.
		sViewsWithIds.put(R.id.recyclerView, 3);
	}

	public LoadingListBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
	}

	private LoadingListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slot 2 (empty_view) fills emptyLayout and slot 1 (common_loading_layout) fills
		// loadingLayout. The casts must match those layouts' binding types.
		super(bindingComponent, view, 2, (EmptyStateBinding) bindings[2], (ListContainerBinding) bindings[1], (RecyclerView) bindings[3]);
		this.mBoundView0 = (FrameLayout) bindings[0];
		// The root was found through its slot tag, and that tag is cleared before the root is
		// tagged with this binding.
		this.mBoundView0.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value counts as pending. The two children are invalidated next so their
			// layouts refresh with the parent.
			this.mDirtyFlags = 4;
		}
		this.emptyLayout.invalidateAll();
		this.loadingLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Evaluated outside the lock. Either child having pending work makes the whole list report
		// pending.
		if (this.emptyLayout.hasPendingBindings() || this.loadingLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		// Runs the empty view's bindings before the loading layout's, once this binding's own flag
		// is cleared.
		executeBindingsOn(this.emptyLayout);
		executeBindingsOn(this.loadingLayout);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never request a rebind.
        return false;
    }
}
