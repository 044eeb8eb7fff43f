/*
 * Concrete binding for the banner page layout, a LinearLayout holding a title label and an artist
 * label. mapBindings fills a three-slot array: the root in slot 0, the title in slot 1 and the
 * artist in slot 2. The constructor passes the artist then the title to match the base class.
 * Dirty tracking is one lock-guarded flag that a bind pass only clears.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class PlayBannerItemBinding extends PlayBannerItemBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.play_banner_tv_title, 1);
        sViewsWithIds.put(R.id.play_banner_tv_artist, 2);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView0;

    public PlayBannerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PlayBannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (artist) goes first because the base constructor takes the artist before the
        // title; swapping the two would put the title label in artistView.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.mRootView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag so setRootTag can store this binding on it.
        this.mRootView0.setTag(null);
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
            // Read and reset together under the lock; nothing is written to the labels here.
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
