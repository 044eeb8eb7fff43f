/*
 * Binds a settings screen with a LinearLayout root to the views of BaseSettingsBinding: three
 * SwitchCompat toggles, eight LinearLayout rows, three text views and a Toolbar, with no variables
 * or observable fields. A static table gives each of the fifteen view ids a slot from 1 to 15, and
 * mapBindings fills a sixteen-slot array with the root in slot 0. The private constructor casts
 * the slots in the superclass parameter order. Dirty tracking follows the same single-word pattern
 * as the other bindings.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class SettingsBinding extends BaseSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The id table and the count of 16 passed to mapBindings must change together, because an id
     * mapped to slot 16 or above would fall outside the array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.setting_scan, 2);
        viewsWithIds.put(R.id.setting_background_play, 3);
        viewsWithIds.put(R.id.setting_lockscreen, 4);
        viewsWithIds.put(R.id.sc_lockscreen, 5);
        viewsWithIds.put(R.id.setting_play, 6);
        viewsWithIds.put(R.id.setting_wifi_dl, 7);
        viewsWithIds.put(R.id.sc_wifi_dl_only, 8);
        viewsWithIds.put(R.id.setting_like_quality, 9);
        viewsWithIds.put(R.id.tv_stream_quality, 10);
        viewsWithIds.put(R.id.setting_wifi_play, 11);
        viewsWithIds.put(R.id.sc_wifi_play, 12);
        viewsWithIds.put(R.id.setting_clear_cache, 13);
        viewsWithIds.put(R.id.tv_cache, 14);
        viewsWithIds.put(R.id.setting_language, 15);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public SettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, includedLayouts, viewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order here follows neither the slot numbers nor the id table. The switches from
        // slots 5, 8 and 12 come first, then the rows, then the Toolbar from slot 1, and the text
        // views from slots 14 and 10 come last. Any reordering must follow the BaseSettingsBinding
        // parameters, or a cast or field will mismatch.
        super(bindingComponent, view, 0, (SwitchCompat) bindings[5],
                (SwitchCompat) bindings[8], (SwitchCompat) bindings[12],
                (LinearLayout) bindings[3], (LinearLayout) bindings[13],
                (LinearLayout) bindings[15], (LinearLayout) bindings[9],
                (LinearLayout) bindings[4], (TextView) bindings[6],
                (LinearLayout) bindings[2], (LinearLayout) bindings[7],
                (LinearLayout) bindings[11], (Toolbar) bindings[1],
                (TextView) bindings[14], (TextView) bindings[10]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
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
