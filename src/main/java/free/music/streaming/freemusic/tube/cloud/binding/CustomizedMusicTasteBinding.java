/*
 * Binds the music taste layout onto BaseCustomizedBinding's fields. mapBindings fills 11 slots:
 * the root FrameLayout in slot 0 and ten views with ids in slots 1 to 10. The private constructor
 * casts the slots into the base fields and keeps the root in its own private field, since the base
 * has none for it. With no variables declared, binding only moves mDirtyFlags between dirty and
 * clean under the object's lock.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

import free.music.streaming.freemusic.tube.cloud.R;

public class CustomizedMusicTasteBinding extends BaseCustomizedBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Nonzero from the start, so a pending bind is reported even before invalidateAll runs.
	 */
	private long mDirtyFlags = -1;
	private final FrameLayout mBoundView0;

	static {
		// For example, R.id.progress_layout takes slot 1, which the constructor casts to
		// ConstraintLayout and passes as progressLayout, the second-to-last argument.
		sViewsWithIds.put(R.id.progress_layout, 1);
		sViewsWithIds.put(R.id.custom_progress, 2);
		sViewsWithIds.put(R.id.custom_progress_text, 3);
		sViewsWithIds.put(R.id.customized_layout, 4);
		sViewsWithIds.put(R.id.toolbar, 5);
		sViewsWithIds.put(R.id.music_taste_title, 6);
		sViewsWithIds.put(R.id.music_taste_desc, 7);
		sViewsWithIds.put(R.id.customized_btn_wrapper, 8);
		sViewsWithIds.put(R.id.customized_btn, 9);
		sViewsWithIds.put(R.id.customized_flowlayout, 10);
	}

	public CustomizedMusicTasteBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
	}

	private CustomizedMusicTasteBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The casts follow the base parameter order: bindings[9] (customized_btn) comes third and
		// bindings[8] (its wrapper) fourth, even though the wrapper has the lower slot.
		super(bindingComponent, view, 0, (ProgressBar) bindings[2], (TextView) bindings[3], (Button) bindings[9], (FrameLayout) bindings[8], (TagFlowLayout) bindings[10], (ConstraintLayout) bindings[4], (TextView) bindings[7], (TextView) bindings[6], (ConstraintLayout) bindings[1], (Toolbar) bindings[5]);
		this.mBoundView0 = (FrameLayout) bindings[0];
		// Removes the tag left on the root from slot lookup, then tags the root with this binding.
		this.mBoundView0.setTag(null);
		setRootTag(view);
		// Starts the binding dirty and schedules its first rebind.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The value 1 is nonzero, so hasPendingBindings reports true until executeBindings
			// resets it.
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
			// Reading and clearing under one lock means an invalidateAll racing this call either
			// lands before the clear or leaves the flag set afterward.
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }
}
