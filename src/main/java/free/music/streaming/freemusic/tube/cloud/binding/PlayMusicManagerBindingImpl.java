/*
 * Builds the holder_play_music_manager bindings by mapping the view tree into five slots: the
 * LinearLayout root at 0 and four ids at 1 to 4. The id slots are handed to the superclass fields.
 * One dirty flag, guarded by the instance lock, links invalidateAll(), hasPendingBindings() and
 * executeBindings(). With no variables or observed fields, a rebind only clears the flag.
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

public class PlayMusicManagerBindingImpl extends PlayMusicManagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 4. R.id.sort_btn takes slot 4, which the constructor passes as ivCover.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb_select, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_artist, 3);
        sViewsWithIds.put(R.id.sort_btn, 4);
    }

    private final LinearLayout rootLayout;

    /**
     * Every bit starts set, so hasPendingBindings() reports pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public PlayMusicManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size is 5: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayMusicManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order. cbSelect is slot 1, ivCover is slot 4,
        // tvArtist is slot 3 and tvTitle is slot 2.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings used, and then setRootTag(root) attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidating last means the first rebind is requested only after all fields are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single flag under the lock before requestRebind() is called.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts, so only this flag decides whether bindings are pending.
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
        // One lock covers the read and the reset, so a concurrent invalidateAll() is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist for this layout, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
