/*
 * Builds the holder_play_list_manager bindings by mapping the view tree into seven slots: the
 * LinearLayout root at 0 and six ids at 1 to 6. The six id slots become the superclass fields. A
 * single dirty flag under the instance lock links invalidateAll(), hasPendingBindings() and
 * executeBindings(). The layout has no variables or observed fields, so a rebind only resets the
 * flag.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public class PlayListManagerBindingImpl extends PlayListManagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 6 in the order registered here. For example, R.id.sort_btn takes slot 6
     * and becomes sortBtn.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb_select, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_like, 4);
        sViewsWithIds.put(R.id.tv_artist, 5);
        sViewsWithIds.put(R.id.sort_btn, 6);
    }

    private final LinearLayout rootLayout;

    /**
     * -1 marks every bit, so hasPendingBindings() is true until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;

    public PlayListManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size is 7: the root plus the six registered ids, the largest array in this package.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlayListManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass field order and run through the slots in reverse
        // from tvArtist on: sortBtn is 6, tvArtist is 5, tvLike is 4 and tvTitle is 3.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (RoundImageView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root, and then setRootTag(root) links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidating last schedules the first rebind once every field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written inside the lock before requestRebind() is invoked.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // sIncludes is null, so there are no child bindings and the flag alone answers.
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
        // Taking and zeroing the flags under one lock keeps a concurrent invalidateAll() from being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }
}
