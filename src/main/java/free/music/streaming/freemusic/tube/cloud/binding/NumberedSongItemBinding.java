/*
 * Concrete binding for the numbered song row layout. Its constructor has mapBindings fill an
 * eight-slot array, with the root in slot 0 and seven views by id in slots 1 to 7, and passes them
 * to the base class in that class's parameter order. Dirty state is one flag word guarded by the
 * object lock. A bind pass only clears it, and no variables or observed fields are handled.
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

public class NumberedSongItemBinding extends NumberedSongItemBaseBinding {

    /**
     * No layouts are included, so mapBindings only captures the root and the views listed by id.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_number, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_author, 4);
        sViewsWithIds.put(R.id.iv_like, 5);
        sViewsWithIds.put(R.id.iv_favorite, 6);
        sViewsWithIds.put(R.id.iv_menu, 7);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    public NumberedSongItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight is the highest slot (7, for iv_menu) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NumberedSongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: slot 2 (iv_cover) is passed first as the cover image, and
        // slot 1 (tv_number) is passed last as the number view. The 0 is the local field count.
        super(bindingComponent, root, 0,
                (RoundImageView) bindings[2],
                (ImageButton) bindings[6],
                (ImageButton) bindings[5],
                (ImageButton) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        this.mRootView = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root, then setRootTag records this binding on it.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next pass clears
            // it.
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
            // Read and reset together under the lock, so an invalidateAll that arrives after this
            // leaves the flag set for another pass.
            dirtyFlags = mDirtyFlags;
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
