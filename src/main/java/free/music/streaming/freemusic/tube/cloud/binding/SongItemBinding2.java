/*
 * Concrete binding for the song row layout without a number label. mapBindings fills seven slots,
 * with the root in slot 0 and six views by id in slots 1 to 6. The constructor passes them to the
 * parent binding class in that class's parameter order. One lock-guarded flag word tracks pending
 * work and is cleared by a bind pass that writes nothing; no variables or fields are bound.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public class SongItemBinding2 extends ItemMediaBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are the numbered row's ids minus tv_number, so each slot here is one lower:
        // iv_cover is slot 1 here and slot 2 in the numbered row.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_author, 3);
        sViewsWithIds.put(R.id.iv_like, 4);
        sViewsWithIds.put(R.id.iv_favorite, 5);
        sViewsWithIds.put(R.id.iv_menu, 6);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    public SongItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the six ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SongItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is cover (1), favorite (5), like (4), menu (6), author (3), name (2).
        super(bindingComponent, root, 0,
                (RoundImageView) bindings[1],
                (ImageButton) bindings[5],
                (ImageButton) bindings[4],
                (ImageButton) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.mRootView = (LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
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
            // Read and reset under the lock; the row's views are left as they are.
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
