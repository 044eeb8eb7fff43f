/*
 * Concrete binding for the timer dialog: a static table maps six view ids to slots 1 to 6,
 * mapBindings fills a 7-slot array with slot 0 as the LinearLayout root, and the constructor casts
 * each slot into the parent's typed fields. Construction then clears the root's tag, records the
 * binding on the root view and marks it dirty. There are no variables or observed fields, so the
 * flag cycle is set by invalidateAll() and cleared by executeBindings().
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.wheel.WheelView;

public class CustomTimerDialogBindingImpl extends CustomTimerDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast in the private constructor; for example
        // R.id.unit_h maps to slot 3, which becomes unitLabel, and R.id.minute maps to slot 4,
        // which becomes minuteWheel.
        viewsWithIds.put(R.id.dialog_custom_timer_time_picker, 1);
        viewsWithIds.put(R.id.hour, 2);
        viewsWithIds.put(R.id.unit_h, 3);
        viewsWithIds.put(R.id.minute, 4);
        viewsWithIds.put(R.id.dialog_custom_timer_cancel, 5);
        viewsWithIds.put(R.id.dialog_custom_timer_ok, 6);
    }

    public CustomTimerDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 covers the root in slot 0 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private CustomTimerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (TextView) objects[5]
                , (TextView) objects[6]
                , (RelativeLayout) objects[1]
                , (WheelView) objects[2]
                , (WheelView) objects[4]
                , (TextView) objects[3]
        );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 replaces the -1 start value; any nonzero value makes
            // hasPendingBindings() return true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The reset uses the same lock as invalidateAll() and hasPendingBindings(), so a later invalidateAll() makes hasPendingBindings() true again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
