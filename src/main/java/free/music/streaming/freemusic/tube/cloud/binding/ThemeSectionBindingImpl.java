/*
 * Concrete binding for a section layout: a LinearLayout root holding a title TextView, a
 * RecyclerView and a FrameLayout action area, all found through the id table. mapBindings fills a
 * 4-slot array, and the constructor passes slots 3, 2 and 1 to RecyclerBaseBinding2 and keeps slot
 * 0 as the private root. It then clears the root's tag, stores this binding on the root view and
 * calls invalidateAll(); executeBindings() only resets the flags.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class ThemeSectionBindingImpl extends RecyclerBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings() is true even before the constructor's invalidateAll() narrows it to
     * bit 0.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the casts below: tv_title in slot 1 is a TextView,
        // recyclerView in slot 2 is a RecyclerView and action in slot 3 is a FrameLayout; a wrong
        // type fails with ClassCastException.
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
        viewsWithIds.put(R.id.action, 3);
    }

    public ThemeSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private ThemeSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The order action, recyclerView, title must match the parameter order of the parent
        // constructor.
        super(bindingComponent, root, 0
                , (FrameLayout) objects[3]
                , (RecyclerView) objects[2]
                , (TextView) objects[1]
        );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A long write is not atomic in Java. The lock here, in hasPendingBindings() and in executeBindings() prevents torn
        // reads.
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
