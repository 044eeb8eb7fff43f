/*
 * Concrete binding for the play banner layout, whose root is a FrameLayout. mapBindings fills a
 * seven-slot array, with the root in slot 0 and six views by id in slots 1 to 6. The private
 * constructor forwards them in the base class's parameter order. One lock-guarded flag word tracks
 * dirtiness; the bind pass clears it and sets no view content, and no variables or fields are
 * bound.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.BGAProgressBar;

public class PlayBannerBinding2 extends PlayBannerBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, R.id.play_banner_sb_progress maps to slot 4 and becomes playBannerProgress,
        // while R.id.player_banner_viewpager maps to slot 2 and becomes playBannerPager.
        sViewsWithIds.put(R.id.play_banner_click_view, 1);
        sViewsWithIds.put(R.id.player_banner_viewpager, 2);
        sViewsWithIds.put(R.id.iv_play_container, 3);
        sViewsWithIds.put(R.id.play_banner_sb_progress, 4);
        sViewsWithIds.put(R.id.play_banner_iv_play, 5);
        sViewsWithIds.put(R.id.iv_banner_favorite, 6);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout mRootView;

    public PlayBannerBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the six ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlayBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a view of another type under one of
        // these ids throws ClassCastException here.
        super(bindingComponent, root, 0,
                (ImageView) bindings[6],
                (FrameLayout) bindings[3],
                (View) bindings[1],
                (ImageView) bindings[5],
                (BGAProgressBar) bindings[4],
                (ViewPager) bindings[2]);
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first scheduled pass runs.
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
            // Clearing under the lock means a concurrent invalidateAll either lands before this
            // and is consumed, or after and stays pending.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
