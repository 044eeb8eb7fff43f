/*
 * Fills the item_menu fields by mapping the inflated view tree into a six-slot array and passing
 * those slots to the superclass constructor. Slot 0 holds the FrameLayout root and slots 1 to 5
 * hold the views listed in sViewsWithIds. mDirtyFlags is the only mutable state: invalidateAll()
 * raises it and asks for a rebind, executeBindings() clears it, and hasPendingBindings() reports
 * it, all under the instance lock. The layout declares no variables or observable fields, so a
 * rebind does nothing except reset the flag.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class MenuItemBindingImpl extends MenuItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.ivnew goes to slot 3,
     * which the private constructor passes on as ivNew.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.tvNew, 2);
        sViewsWithIds.put(R.id.ivnew, 3);
        sViewsWithIds.put(R.id.tv_extra, 4);
        sViewsWithIds.put(R.id.line, 5);
    }

    private final FrameLayout rootLayout;

    /**
     * -1 leaves every bit set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public MenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size is 6 because the root takes slot 0 and the five ids in sViewsWithIds take slots
        // 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched. Each slot is cast to
        // the type its field expects, so if the layout puts another kind of view under one of
        // these ids, construction fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, and then setRootTag(root) links this
        // binding to the root view so it can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Calling this last, once every field is set, means the first rebind is scheduled from
        // construction and hasPendingBindings() is already true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Raises the flag under the lock before requestRebind() is called.
        synchronized(this) {
                // Only one bit is ever written, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts or child bindings (sIncludes is null), so the dirty flag
        // alone decides the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share one lock, so a concurrent invalidateAll() is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no binding variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never triggers a rebind, which matches the local
        // field count of 0.
        return false;
    }
}
