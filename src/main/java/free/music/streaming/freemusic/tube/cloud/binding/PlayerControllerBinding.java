/*
 * Concrete binding for the compact player controller layout. It is a LinearLayout with title and
 * artist labels, favorite, previous, play and next images, a play button frame and a progress bar.
 * mapBindings places the root in slot 0 and the eight views in slots 1 to 8, and the constructor
 * passes them in the base class's parameter order. A single lock-guarded flag word tracks pending
 * work; the bind pass clears it without writing to any view, and no variables or fields are bound.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class PlayerControllerBinding extends PlayerControllerBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_artist, 2);
        sViewsWithIds.put(R.id.iv_favorite, 3);
        sViewsWithIds.put(R.id.iv_prev, 4);
        // Slot 5 is cast to FrameLayout and slot 6 to ProgressBar in the constructor, so these ids
        // must name views of those types in the layout.
        sViewsWithIds.put(R.id.play_btn, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.iv_play, 7);
        sViewsWithIds.put(R.id.iv_next, 8);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    public PlayerControllerBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the eight ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlayerControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the ordering: slot 3 (iv_favorite) is the first argument and slot 1
        // (tv_title) is the last.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (ImageView) bindings[8],
                (ImageView) bindings[7],
                (ImageView) bindings[4],
                (FrameLayout) bindings[5],
                (ProgressBar) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.mRootView = (LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding there.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset in one locked step; no view is changed by the pass.
            mDirtyFlags = 0;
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
