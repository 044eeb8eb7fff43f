/*
 * Binds the search toolbar layout onto BaseSearchBinding's fields. mapBindings fills 7 slots: the
 * root LinearLayout in slot 0 and six views with ids in slots 1 to 6. The root is held in a
 * private field since the base has none for it. Without variables, binding amounts to raising and
 * clearing mDirtyFlags under the object's lock.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.NoSlideViewPager;

public class SearchToolbarBinding extends BaseSearchBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	private long mDirtyFlags = -1;
	private final LinearLayout mBoundView0;

	static {
		// R.id.toolbar takes slot 1 and is cast to RelativeLayout, the toolbar's declared type in
		// the base. search_item_btn and edit_close take slots 4 and 5.
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.search_toolbar_layout, 3);
		sViewsWithIds.put(R.id.search_item_btn, 4);
		sViewsWithIds.put(R.id.edit_close, 5);
		sViewsWithIds.put(R.id.view_pager, 6);
	}

	public SearchToolbarBinding(DataBindingComponent bindingComponent, View view) {
		// Seven slots: the root plus the six ids above.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
	}

	private SearchToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The casts follow the base parameter order: bindings[5] (edit_close) becomes ivEditClose
		// and bindings[4] (search_item_btn) becomes ivSearchItem.
		super(bindingComponent, view, 0, (ImageView) bindings[5], (AppCompatImageView) bindings[4], (LinearLayout) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[2], (NoSlideViewPager) bindings[6]);
		this.mBoundView0 = (LinearLayout) bindings[0];
		// The root's lookup tag is removed before the root is tagged with this binding.
		this.mBoundView0.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The value 1 marks a pending bind until executeBindings resets it.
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
			// No views depend on variables, so the flag reset is all that happens.
			this.mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so the call refuses every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are never tracked, so false is returned every time.
        return false;
    }
}
