/*
 * Concrete binding for a theme tile: a FrameLayout root holding a cover image and two flag images
 * found by id. mapBindings fills a 4-slot array, and the constructor casts slots 1 to 3 into
 * cover, defaultFlag and selectFlag and keeps slot 0 as the private root. It then tags the root
 * and marks itself dirty. There are no variables or observed fields, so the only state is
 * dirtyFlags.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public class ThemeHolderBindingImpl extends ThemeHolderBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout rootLayout;

    /**
     * The -1 marks every bit pending until the constructor's invalidateAll() sets it to 1.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_cover, 1);
        // The select flag is in slot 2 and the default flag in slot 3, so the constructor passes
        // objects[3] before objects[2]; swapping the casts would exchange defaultFlag and
        // selectFlag.
        viewsWithIds.put(R.id.iv_select_flag, 2);
        viewsWithIds.put(R.id.iv_default_flag, 3);
    }

    public ThemeHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private ThemeHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (RoundImageView) objects[1]
                , (ImageView) objects[3]
                , (ImageView) objects[2]
        );
        this.rootLayout = (FrameLayout) objects[0];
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
        // Rejects every variableId.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
