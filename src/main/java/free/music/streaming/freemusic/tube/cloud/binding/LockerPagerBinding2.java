/*
 * Binds a layout whose root view is a LockerViewPager, with no variables or observable fields. The
 * public constructor maps the tree into a one-element array, and the private one casts that root
 * to LockerViewPager for the superclass. invalidateAll then marks the binding dirty.
 * executeBindings reads and clears dirtyFlags under the object lock, and hasPendingBindings
 * reports whether the flags are still nonzero.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.widget.LockerViewPager;

public class LockerPagerBinding2 extends LockerPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the value to 0x1.
     */
    private long dirtyFlags = -1;

    public LockerPagerBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    private LockerPagerBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LockerViewPager) bindings[0]);
        this.pager.setTag(null);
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
