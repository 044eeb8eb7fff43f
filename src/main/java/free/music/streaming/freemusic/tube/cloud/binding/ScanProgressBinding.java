/*
 * Binds the scan progress layout onto BaseScanProgressBinding's fields. mapBindings fills 8 slots:
 * the root ConstraintLayout in slot 0 and the seven views with ids in slots 1 to 7. The root is
 * kept in a private field because the base declares none for it. With no variables, binding only
 * sets and clears mDirtyFlags under the object's lock.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.BGAProgressBar;

public class ScanProgressBinding extends BaseScanProgressBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	private long mDirtyFlags = -1;
	private final ConstraintLayout mBoundView0;

	static {
		// For example, R.id.progress takes slot 3, which the constructor casts to BGAProgressBar,
		// and R.id.progress_anim takes slot 2, which becomes viewProgressAnim.
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.progress_anim, 2);
		sViewsWithIds.put(R.id.progress, 3);
		sViewsWithIds.put(R.id.tv_scan_progress, 4);
		sViewsWithIds.put(R.id.iv_complete, 5);
		sViewsWithIds.put(R.id.tv_progress, 6);
		sViewsWithIds.put(R.id.tv_cancel, 7);
	}

	public ScanProgressBinding(DataBindingComponent bindingComponent, View view) {
		// Eight slots: the root plus the seven ids mapped above.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
	}

	private ScanProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The casts follow the base parameter order, not slot order. bindings[5] (iv_complete) is
		// passed first, and the three text views go in as slots 7, 6 and 4.
		super(bindingComponent, view, 0, (ImageView) bindings[5], (BGAProgressBar) bindings[3], (View) bindings[2], (Toolbar) bindings[1], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4]);
		this.mBoundView0 = (ConstraintLayout) bindings[0];
		// The root's lookup tag is cleared before the root is tagged with this binding.
		this.mBoundView0.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings return true until the next
			// executeBindings.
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
			// With nothing to bind into views, the flag reset is the full bind.
			this.mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change causes a rebind.
        return false;
    }
}
