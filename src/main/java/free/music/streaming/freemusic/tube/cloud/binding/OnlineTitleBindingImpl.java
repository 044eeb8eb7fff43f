/*
 * Builds the holder_online_title bindings by mapping the view tree into six slots and handing
 * slots 1 to 5 to the superclass as its view fields. The ConstraintLayout root in slot 0 is kept
 * in a private field. A lock-guarded dirty flag links invalidateAll(), hasPendingBindings() and
 * executeBindings(). The layout declares no variables or observed fields, so a rebind only resets
 * that flag.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public class OnlineTitleBindingImpl extends OnlineTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each id a slot. For example, R.id.guideline goes to slot 5, which the private
     * constructor passes as the first superclass argument, guideline.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_one, 1);
        sViewsWithIds.put(R.id.tv_one, 2);
        sViewsWithIds.put(R.id.iv_two, 3);
        sViewsWithIds.put(R.id.tv_two, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, every bit set, so hasPendingBindings() is true until executeBindings() resets it.
     */
    private long mDirtyFlags = -1L;

    public OnlineTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 6 is the root in slot 0 plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnlineTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass field order, not the slot order. guideline is slot
        // 5, ivTwo is slot 3 and tvOne is slot 2. Keep both in step if sViewsWithIds changes.
        super(bindingComponent, root, 0
            , (Guideline) bindings[5]
            , (RoundImageView) bindings[1]
            , (RoundImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root, and then setRootTag(root) links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last so the first rebind is scheduled only once every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is raised under the lock before requestRebind() is called.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included layouts exist (sIncludes is null), so the dirty flag is the only thing to
        // check.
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
        // Reading and zeroing happen under one lock, so a concurrent invalidateAll() is never lost between
        // them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout defines no binding variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
