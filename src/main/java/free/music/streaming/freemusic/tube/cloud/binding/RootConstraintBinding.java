/*
 * Binds a layout whose root is a ConstraintLayout and which exposes no child views, variables or
 * observable fields. mapBindings is asked for a single slot with no id table, so only the root in
 * slot 0 is filled and cast. After setup, invalidateAll sets dirtyFlags to 0x1 and schedules a
 * rebind. executeBindings swaps the flags to 0 under the object lock, and hasPendingBindings
 * reports true until that happens.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class RootConstraintBinding extends BaseRootBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public RootConstraintBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    private RootConstraintBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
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
        // batch finished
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
