/*
 * Two included layouts, loadingLayout and youtubeImportLayout, are nested as child bindings.
 * mapBindings places each include by sIncludes and each view with an id by sViewsWithIds, filling
 * 19 slots. Invalidating, checking for pending work and executing each first handle this binding's
 * own flag, then both children. A full refresh of the parent therefore reaches the included
 * layouts too.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Binds the download queue layout onto the FragmentLikedMusicBinding fields. Slot 0 is the root
 * FrameLayout and slot 1 the inner LinearLayout (contentLayout). Slots 2 and 3 hold the two included layouts, and
 * slots 4 to 18 hold the views with ids.
 */
public class DownloadQueueBinding extends FragmentLikedMusicBinding {
    /**
     * Sized to the 19 slots; this count must match the one passed to mapBindings in the public
     * constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final FrameLayout mBoundView0;

    static {
        // The youtube_import_layout include sits inside the view in slot 1 and takes slot 2. The
        // common_loading_layout include sits under the root in slot 0 and takes slot 3. Each int
        // array gives the slot and the layout resource, matched by position to the tag names.
        sIncludes.setIncludes(1, new String[]{"youtube_import_layout"}, new int[]{2}, new int[]{R.layout.youtube_import_layout});
        sIncludes.setIncludes(0, new String[]{"common_loading_layout"}, new int[]{3}, new int[]{R.layout.common_loading_layout});
        sViewsWithIds = new SparseIntArray();
        // Views with ids fill slots 4 to 18. A new id needs a slot beyond 18 and a larger count
        // both here and in mapBindings.
        sViewsWithIds.put(R.id.header_menu, 4);
        sViewsWithIds.put(R.id.iv_play_all, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
        sViewsWithIds.put(R.id.iv_scan, 7);
        sViewsWithIds.put(R.id.iv_manager, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.download_queue, 10);
        sViewsWithIds.put(R.id.iv_download_anim, 11);
        sViewsWithIds.put(R.id.tv_download_count, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.empty_layout, 15);
        sViewsWithIds.put(R.id.iv_empty, 16);
        sViewsWithIds.put(R.id.tv_empty_title, 17);
        sViewsWithIds.put(R.id.tv_empty, 18);
    }

    public DownloadQueueBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private DownloadQueueBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is cast to ListContainerBinding and slot 2 to YoutubeImportBinding, matching the
        // includes declared above. The other casts follow the parent constructor's parameter
        // order, so bindings[10] (download_queue) comes second and bindings[15] (empty_layout)
        // third.
        super(bindingComponent, view, 2, (LinearLayout) bindings[1], (LinearLayout) bindings[10], (ConstraintLayout) bindings[15], (LinearLayout) bindings[4], (ImageView) bindings[11], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[8], (ImageView) bindings[5], (AppCompatImageView) bindings[7], (View) bindings[9], (View) bindings[13], (ListContainerBinding) bindings[3], (RecyclerView) bindings[14], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[18], (TextView) bindings[17], (YoutubeImportBinding) bindings[2]);
        this.mBoundView0 = (FrameLayout) bindings[0];
        this.mBoundView0.setTag(null);
        // contentLayout came from slot 1, the parent of an include, so its lookup tag is cleared
        // as well as the root's.
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding pending, then invalidates both children so a full refresh reaches
            // the included layouts as well.
            this.mDirtyFlags = 4;
        }
        this.loadingLayout.invalidateAll();
        this.youtubeImportLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. A child with its own pending work keeps the parent
        // reporting pending, even when this binding's flag is 0.
        if (this.loadingLayout.hasPendingBindings() || this.youtubeImportLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After the parent clears its flag, each child runs its own pending bindings, the loading
        // layout first and the import layout second.
        executeBindingsOn(this.loadingLayout);
        executeBindingsOn(this.youtubeImportLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change report leads to a rebind.
        return false;
    }
}
