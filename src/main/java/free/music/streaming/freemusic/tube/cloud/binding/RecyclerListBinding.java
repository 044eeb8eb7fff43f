/*
 * Binds a layout made of a single RecyclerView root onto RecyclerListBaseBinding's field. There
 * are no includes, views with ids or variables, so mapBindings fills one slot. The only state is
 * mDirtyFlags, which invalidateAll raises and executeBindings clears under the object's lock.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class RecyclerListBinding extends RecyclerListBaseBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags = -1;

	public RecyclerListBinding(DataBindingComponent bindingComponent, View view) {
		// Null include and id tables leave only the root to place, in slot 0 of a one-slot array.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
	}

	private RecyclerListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The root, slot 0, is the RecyclerView handed to the base class.
		super(bindingComponent, view, 0, (RecyclerView) bindings[0]);
		// The root's lookup tag is cleared first, and then the root is tagged with this binding.
		this.recyclerView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Nonzero marks a pending bind until executeBindings sets the flag back to 0.
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			// Nothing is bound to views, so resetting the flag under the lock completes the bind.
			this.mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so the call always reports the value as not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
