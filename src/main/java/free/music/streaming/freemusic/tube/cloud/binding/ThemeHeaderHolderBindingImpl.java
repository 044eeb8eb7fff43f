/*
 * Concrete binding where the layout root is the FrameLayout exposed as container, so no id table
 * is used and the view map has one slot. The constructor clears that view's tag, records this
 * binding on the root and calls invalidateAll(), which sets bit 0 of dirtyFlags and requests a
 * rebind.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ThemeHeaderHolderBindingImpl extends ThemeHeaderHolderBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1 so hasPendingBindings() reports true even before the constructor runs
     * invalidateAll().
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public ThemeHeaderHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 1 with a null id table leaves slot 0, the root, which is then cast to
        // FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private ThemeHeaderHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (FrameLayout) objects[0]
        );
        this.container.setTag(null);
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
        // Flags are read and cleared in one locked step, so a later invalidateAll() makes hasPendingBindings() true again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so every variableId returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
