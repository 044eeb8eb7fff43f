/*
 * Builds the holder_play_list_controller bindings by mapping the view tree into five slots: the
 * RelativeLayout root at 0 and four ids at 1 to 4. Slots 1 to 4 go to the superclass fields. A
 * dirty flag guarded by the instance lock connects invalidateAll(), hasPendingBindings() and
 * executeBindings(). No variables or observable fields exist, so a rebind only clears the flag.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class PlayListControllerBindingImpl extends PlayListControllerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 4. R.id.playlist_sort_btn takes slot 3, which the private constructor
     * passes as playBtn.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_arrow, 1);
        sViewsWithIds.put(R.id.tv_playlist, 2);
        sViewsWithIds.put(R.id.playlist_sort_btn, 3);
        sViewsWithIds.put(R.id.add_playlist_btn, 4);
    }

    private final RelativeLayout rootLayout;

    /**
     * All bits set at first, so hasPendingBindings() returns true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public PlayListControllerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size is 5: the root plus the four registered ids, one fewer than the six-view
        // layouts in this package.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayListControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass field order. addPlaylistBtn comes from slot 4,
        // ivArrow from slot 1, playBtn from slot 3 and tvPlaylist from slot 2.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageButton) bindings[3]
            , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root tag mapBindings used, and then setRootTag(root) attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after every field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag under the lock, then calls requestRebind().
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included layouts (sIncludes is null), pending work depends only on this flag.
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
        // Snapshot and reset share one lock, so a concurrent invalidateAll() stays visible to hasPendingBindings().
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no binding variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never requests a rebind.
        return false;
    }
}
