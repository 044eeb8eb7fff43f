/*
 * Concrete binding for a LinearLayout root that holds one image with id no_network_img.
 * mapBindings fills a 2-slot array, with slot 0 as the root and slot 1 as the image, and the
 * constructor casts slot 1 into noNetworkImg and keeps the root as a private field. Its only state
 * is dirtyFlags, which invalidateAll() sets and executeBindings() clears.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import free.music.streaming.freemusic.tube.cloud.R;

public class NoNetworkImageBindingImpl extends NoNetworkImageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The 1 must match the objects[1] cast in the private constructor; a mismatch would put
        // the wrong view into noNetworkImg or fail the cast.
        viewsWithIds.put(R.id.no_network_img, 1);
    }

    public NoNetworkImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 is the root slot plus the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private NoNetworkImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (ImageView) objects[1]
        );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() comes last so every field is assigned before requestRebind() runs.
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
        // True until executeBindings() clears the flags. Both the -1 start value and invalidateAll() make it true.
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
        // Rejects every variableId because this class stores no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
