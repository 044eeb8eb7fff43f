/*
 * Builds a PlayBannerGuidelineBinding from a 13-slot tree holding the root, the banner and
 * play-control includes, and ten views found by id. Field names differ from the ids they receive,
 * so the slot table and the casts in the private constructor together decide which view lands
 * where. After construction the class only keeps a dirty flag under this object's lock and
 * forwards invalidate, pending checks and execution to the two included bindings.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import free.music.streaming.freemusic.tube.cloud.R;

public class PlayBannerGuidelineBindingImpl extends PlayBannerGuidelineBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 13 slots. Both includes sit under the root (slot 0) and fill slots 1 and 2,
        // while slots 3 to 12 are found by id.
        sIncludes =
                new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"play_banner_layout", "play_layout"}, new int[]{1, 2},
                new int[]{R.layout.play_banner_layout, R.layout.play_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.play_player_container, 4);
        sViewsWithIds.put(R.id.album_img, 5);
        sViewsWithIds.put(R.id.play_player_virtual2, 6);
        sViewsWithIds.put(R.id.play_fullscreen, 7);
        sViewsWithIds.put(R.id.play_banner_progress_layout, 8);
        sViewsWithIds.put(R.id.play_banner_progress, 9);
        sViewsWithIds.put(R.id.cover_loading, 10);
        sViewsWithIds.put(R.id.play_mini_background, 11);
        sViewsWithIds.put(R.id.play_top_space, 12);
    }

    public PlayBannerGuidelineBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // mapBindings fills 13 slots from root using the tables above; a slot whose view is absent
        // stays null and is passed on as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PlayBannerGuidelineBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // playCover gets slot 5 (id album_img), playMiniLayout the play_banner_layout include, and
        // playExpandedLayout the play_layout include. playVideoContainer gets slot 4
        // (play_player_container) and virtualView slot 6 (play_player_virtual2). Local field count
        // 2 is the two includes.
        super(bindingComponent, root, 2, (ImageView) bindings[5],
                (Guideline) bindings[3], (PlayBannerBaseBinding) bindings[1],
                (ProgressBar) bindings[9], (FrameLayout) bindings[8], (ImageView) bindings[7],
                (PlayLayoutBinding) bindings[2], (FrameLayout) bindings[4],
                (View) bindings[6], (ConstraintLayout) bindings[0],
                (ProgressBar) bindings[10], (View) bindings[11], (View) bindings[12]);
        // Only slot 0 has its plain tag cleared here; setRootTag then stores this binding on root
        // under a keyed tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, one bit above the two local field bits.
            pendingFlags = 4L;
        }
        playMiniLayout.invalidateAll();
        playExpandedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (playMiniLayout.hasPendingBindings()) {
            return true;
        }
        if (playExpandedLayout.hasPendingBindings()) {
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
        // Mini layout first, then expanded, matching the order used by invalidateAll.
        executeBindingsOn(playMiniLayout);
        executeBindingsOn(playExpandedLayout);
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
