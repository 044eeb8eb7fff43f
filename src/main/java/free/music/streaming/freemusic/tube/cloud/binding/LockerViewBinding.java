/*
 * Concrete binding for the locker layout. It maps the inflated view tree into a ten-slot array:
 * slot 0 is the root, slot 1 is the included controller binding, and slots 2 to 9 are views
 * matched by id. It then hands these slots to the base constructor in that constructor's parameter
 * order. Dirty state is one flag word guarded by the object lock. Invalidation and pending checks
 * cover both this binding and the controller, and a bind pass clears the flags and then runs the
 * controller's own pass. No layout variables or observed fields are handled.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class LockerViewBinding extends LockerViewBaseBinding {

    /**
     * Included-layout table read by mapBindings, built once in the static block below.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to match the ten binding slots passed to mapBindings.
        sIncludes = new IncludedLayouts(10);
        // the player controller layout is included at binding index 1
        sIncludes.setIncludes(0,
                new String[]{"locker_page_controller"},
                new int[]{1},
                new int[]{R.layout.locker_page_controller});
        // Maps view ids to slots in the bindings array; for example R.id.tv_time lands in slot 4
        // and reaches the base constructor as tvTime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_month, 5);
        sViewsWithIds.put(R.id.play_view, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
    }

    /**
     * Starts with every bit set so the binding reports pending work even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootView0;

    public LockerViewBinding(DataBindingComponent bindingComponent, View root) {
        // Ten equals the highest slot used (9, the end guideline) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LockerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot into the base constructor's parameter order rather than slot order: slot
        // 3 (background) is passed first and slot 4 (tv_time) last. The 1 is the local field count
        // given to the base class.
        super(bindingComponent, root, 1,
                (TextView) bindings[3],
                (PlayerControllerBaseBinding) bindings[1],
                (Guideline) bindings[9],
                (Guideline) bindings[8],
                (ImageView) bindings[7],
                (CardView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[4]);
        this.mRootView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root for mapping; setRootTag then stores this
        // binding on the root view.
        this.mRootView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the read-and-clear in executeBindings, so a flag set during a pass
        // survives for the next one.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating only this binding would leave the included controller unbound, so it is
        // invalidated too.
        this.controlBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included controller has any.
        if (this.controlBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags in one locked step; no view is assigned here, so view
            // content comes from code writing through the public fields.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the controller binding's pending pass as part of this one.
        executeBindingsOn(this.controlBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no field change needs a rebind.
        return false;
    }
}
