/*
 * Concrete binding for a search bar: a LinearLayout root holding the edit field with id et_search
 * and the image with id iv_clear. mapBindings fills a 3-slot array from the id table, and the
 * constructor casts slots 1 and 2 into etSearch and ivClear and keeps slot 0 as the private root.
 * Then it clears the root's tag, stores the binding on the root and calls invalidateAll().
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.AutoClearFocusEditText;

public class SearchBarBindingImpl extends SearchBarBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers are the array indexes read in the private constructor: et_search goes to
        // slot 1 and becomes etSearch, and iv_clear goes to slot 2 and becomes ivClear.
        viewsWithIds.put(R.id.et_search, 1);
        viewsWithIds.put(R.id.iv_clear, 2);
    }

    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (AutoClearFocusEditText) objects[1]
                , (ImageView) objects[2]
        );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 replaces the -1 start value; executeBindings() later clears it back to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set. After executeBindings() clears them it stays false until invalidateAll() runs again.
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
