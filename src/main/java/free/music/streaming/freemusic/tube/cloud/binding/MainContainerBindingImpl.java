/*
 * Concrete binding for a layout rooted in a CoordinatorLayout with three FrameLayout children
 * found by id. mapBindings fills a 4-slot array, with slot 0 as the root and slots 1 to 3 from the
 * id table, and the constructor hands the three frames to TripleFrameBaseBinding while keeping the
 * root privately. The usual dirty-flag cycle follows: invalidateAll() sets bit 0 and requests a
 * rebind, and executeBindings() clears it.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import free.music.streaming.freemusic.tube.cloud.R;

public class MainContainerBindingImpl extends TripleFrameBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final CoordinatorLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor: fragment is slot 1,
        // target is slot 2 and banner is slot 3.
        viewsWithIds.put(R.id.fragment, 1);
        viewsWithIds.put(R.id.target, 2);
        viewsWithIds.put(R.id.banner, 3);
    }

    public MainContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private MainContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The frames are passed in the order slot 3, 1, 2, that is banner, fragment, target, which
        // must match the parent constructor's parameter order.
        super(bindingComponent, root, 0
                , (FrameLayout) objects[3]
                , (FrameLayout) objects[1]
                , (FrameLayout) objects[2]
        );
        this.rootLayout = (CoordinatorLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
