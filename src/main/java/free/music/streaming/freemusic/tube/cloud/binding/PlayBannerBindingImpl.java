/*
 * Builds a PlayBannerBinding from a 7-slot tree whose root ConstraintLayout directly holds both
 * included layouts. Static tables place the banner and play-control includes in slots 1 and 2 and
 * four id-matched views in slots 3 to 6, and the constructor casts them into the superclass
 * fields. Its invalidate, pending and execute methods only carry this binding's dirty flag and
 * forward to the two included bindings.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import free.music.streaming.freemusic.tube.cloud.R;

public class PlayBannerBindingImpl extends PlayBannerBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(7);
        // Both includes sit directly under slot 0, the root, and fill slots 1 and 2 in the listed
        // order.
        sIncludes.setIncludes(0, new String[]{"play_banner_layout", "play_layout"}, new int[]{1, 2},
                new int[]{R.layout.play_banner_layout, R.layout.play_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_img, 3);
        sViewsWithIds.put(R.id.play_player_container, 4);
        sViewsWithIds.put(R.id.play_banner_progress_layout, 5);
        sViewsWithIds.put(R.id.play_banner_progress, 6);
    }

    public PlayBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlayBannerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The root ConstraintLayout is passed up as the rootLayout field, so this class keeps no
        // separate root reference; local field count 2 is the two includes.
        super(bindingComponent, root, 2, (ImageView) bindings[3],
                (PlayBannerBaseBinding) bindings[1], (ProgressBar) bindings[6],
                (FrameLayout) bindings[5], (PlayLayoutBinding) bindings[2],
                (FrameLayout) bindings[4], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, one bit above the bits of the two local fields.
            pendingFlags = 4L;
        }
        playBannerLayout.invalidateAll();
        playLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (playBannerLayout.hasPendingBindings()) {
            return true;
        }
        if (playLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // The banner binding runs before the play-layout binding, the same order invalidateAll and
        // hasPendingBindings use.
        executeBindingsOn(playBannerLayout);
        executeBindingsOn(playLayout);
    }

    private long pendingFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
