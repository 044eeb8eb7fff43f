/*
 * Binds a toolbar-and-list layout onto BaseListBinding's fields, with two included layouts nested
 * as child bindings. mapBindings fills 11 slots: the root FrameLayout in slot 0, an inner
 * LinearLayout in slot 1, the includes in slots 2 and 3, and views with ids in slots 4 to 10.
 * Invalidation, pending checks and execution first handle this binding's flag, then
 * includedLoading, then includedMusic.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class ToolbarListBinding extends BaseListBinding {
	/**
	 * Eleven entries, one per slot; this must equal the count passed to mapBindings.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1;
	private final FrameLayout mBoundView0;
	private final LinearLayout mBoundView1;

	static {
		// The youtube_import_layout include lives inside the slot 1 LinearLayout and takes slot 2.
		// The common_loading_layout include lives under the root and takes slot 3.
		sIncludes.setIncludes(1, new String[]{"youtube_import_layout"}, new int[]{2}, new int[]{R.layout.youtube_import_layout});
		sIncludes.setIncludes(0, new String[]{"common_loading_layout"}, new int[]{3}, new int[]{R.layout.common_loading_layout});
		sViewsWithIds = new SparseIntArray();
		// The views with ids take slots 4 to 10. A new id needs slot 11, a larger array here and a
		// matching cast.
		sViewsWithIds.put(R.id.toolbar, 4);
		sViewsWithIds.put(R.id.header_menu, 5);
		sViewsWithIds.put(R.id.tv_count, 6);
		sViewsWithIds.put(R.id.iv_download, 7);
		sViewsWithIds.put(R.id.iv_manager, 8);
		sViewsWithIds.put(R.id.line, 9);
		sViewsWithIds.put(R.id.recycler_view, 10);
	}

	public ToolbarListBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
	}

	private ToolbarListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Casts follow the base parameter order. bindings[5] (header_menu) fills container,
		// bindings[7] (iv_download) fills ivPlay, slot 3 becomes includedMusic and slot 2 becomes
		// includedLoading.
		super(bindingComponent, view, 2, (LinearLayout) bindings[5], (ImageView) bindings[7], (ImageView) bindings[8], (View) bindings[9], (ListContainerBinding) bindings[3], (RecyclerView) bindings[10], (Toolbar) bindings[4], (TextView) bindings[6], (YoutubeImportBinding) bindings[2]);
		this.mBoundView0 = (FrameLayout) bindings[0];
		// Both the root and the slot 1 layout had lookup tags, and each is cleared here.
		this.mBoundView0.setTag(null);
		this.mBoundView1 = (LinearLayout) bindings[1];
		this.mBoundView1.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Marks this binding pending, then invalidates both included bindings so they refresh
			// too.
			this.mDirtyFlags = 4;
		}
		this.includedLoading.invalidateAll();
		this.includedMusic.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Checked outside the lock. Pending work in either child keeps the parent reporting
		// pending.
		if (this.includedLoading.hasPendingBindings() || this.includedMusic.hasPendingBindings()) {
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
		// Runs the import layout's bindings first and then the loading list's, after this
		// binding's flag is cleared.
		executeBindingsOn(this.includedLoading);
		executeBindingsOn(this.includedMusic);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change leads to a rebind.
        return false;
    }
}
