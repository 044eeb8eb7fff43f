/*
 * Concrete binding for the full player screen, a ConstraintLayout whose views are looked up by id
 * into a thirty-slot array. Slot 0 holds the root, and slots 1 to 29 hold twenty-nine views: the
 * toolbar, title and artist, the seek bar with current and total times, the play controls,
 * favorite and like images, and an ad container. The private constructor forwards those views to
 * the base class in that class's parameter order, which differs from slot order. Dirty state is
 * one flag word under the object lock: set by invalidateAll, reported by hasPendingBindings, and
 * cleared by a bind pass that writes nothing to the views. No variables or observed fields are
 * bound.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class PlayerBinding3 extends PlayLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here are what the constructor indexes; changing one means changing the
     * matching cast too, or a view lands in the wrong parameter or fails its cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_view, 1);
        sViewsWithIds.put(R.id.play_down, 2);
        sViewsWithIds.put(R.id.play_more, 3);
        sViewsWithIds.put(R.id.play_playlist, 4);
        sViewsWithIds.put(R.id.play_soundcloud_from, 5);
        sViewsWithIds.put(R.id.play_youtube_layout, 6);
        sViewsWithIds.put(R.id.play_developer_txt, 7);
        sViewsWithIds.put(R.id.play_youtube_icon, 8);
        sViewsWithIds.put(R.id.play_youtube_arrow, 9);
        // guideline1 in slot 10 is the only Guideline, and it is passed first to the base
        // constructor.
        sViewsWithIds.put(R.id.guideline1, 10);
        sViewsWithIds.put(R.id.play_player_virtual, 11);
        sViewsWithIds.put(R.id.play_info_layout, 12);
        sViewsWithIds.put(R.id.play_locker, 13);
        sViewsWithIds.put(R.id.play_title, 14);
        sViewsWithIds.put(R.id.play_artist, 15);
        sViewsWithIds.put(R.id.play_favorite, 16);
        sViewsWithIds.put(R.id.play_seekbar_layout, 17);
        sViewsWithIds.put(R.id.tv_current_time, 18);
        sViewsWithIds.put(R.id.sb_progress, 19);
        sViewsWithIds.put(R.id.tv_total_time, 20);
        sViewsWithIds.put(R.id.play_controller, 21);
        sViewsWithIds.put(R.id.iv_mode, 22);
        sViewsWithIds.put(R.id.iv_prev, 23);
        sViewsWithIds.put(R.id.play_btn, 24);
        sViewsWithIds.put(R.id.progress, 25);
        sViewsWithIds.put(R.id.iv_play, 26);
        sViewsWithIds.put(R.id.iv_next, 27);
        sViewsWithIds.put(R.id.iv_like, 28);
        // The highest slot, 29, fixes the array size of 30 passed to mapBindings.
        sViewsWithIds.put(R.id.play_banner_ad_container, 29);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootView;

    public PlayerBinding3(DataBindingComponent bindingComponent, View root) {
        // Thirty slots: twenty-nine ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private PlayerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters. For example, slot 28 (iv_like) is
        // the second argument and slot 20 (tv_total_time) is the last. The 0 is the local field
        // count.
        super(bindingComponent, root, 0,
                (Guideline) bindings[10],
                (ImageView) bindings[28],
                (ImageView) bindings[22],
                (ImageView) bindings[27],
                (ImageView) bindings[26],
                (ImageView) bindings[23],
                (TextView) bindings[15],
                (FrameLayout) bindings[29],
                (FrameLayout) bindings[24],
                (LinearLayout) bindings[21],
                (TextView) bindings[7],
                (ImageView) bindings[2],
                (ImageView) bindings[16],
                (LinearLayout) bindings[12],
                (ImageView) bindings[13],
                (ImageView) bindings[3],
                (View) bindings[11],
                (ImageView) bindings[4],
                (LinearLayout) bindings[17],
                (TextView) bindings[5],
                (TextView) bindings[14],
                (ImageView) bindings[9],
                (ImageView) bindings[8],
                (LinearLayout) bindings[6],
                (ProgressBar) bindings[25],
                (SeekBar) bindings[19],
                (View) bindings[1],
                (TextView) bindings[18],
                (TextView) bindings[20]);
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag stores this binding on the root so it can
        // be found from the view.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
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
            // Read and clear under the lock, so an invalidateAll arriving during a pass leaves a
            // nonzero flag for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no field change needs a rebind.
        return false;
    }
}
