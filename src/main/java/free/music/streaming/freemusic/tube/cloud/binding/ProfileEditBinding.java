/*
 * Binds a profile-editing layout with a LinearLayout root and eight identified child views, none
 * of which take bound values. A static table maps each view id to a slot in the array that
 * mapBindings fills. The private constructor casts each slot to the type that the SearchBarBinding
 * constructor expects. Binding state is one dirty-flag word: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.AutoClearFocusEditText;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public class ProfileEditBinding extends SearchBarBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids and values are array slots 1 to 8. Slot 0 is kept for the root, which is
     * why mapBindings is asked for 9 entries.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.edit_pic, 2);
        viewsWithIds.put(R.id.tv_cover_title, 3);
        viewsWithIds.put(R.id.iv_pic, 4);
        viewsWithIds.put(R.id.edit_name, 5);
        viewsWithIds.put(R.id.tv_name_title, 6);
        viewsWithIds.put(R.id.tv_name, 7);
        viewsWithIds.put(R.id.iv_clear, 8);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includedLayouts, viewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match both the view type in the layout and the superclass parameter
        // order. For example, the view with id tv_name lands in slot 7 and is cast to
        // AutoClearFocusEditText; a mismatch throws ClassCastException during construction.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[2], (ImageView) bindings[8], (RoundImageView) bindings[4],
                (Toolbar) bindings[1], (TextView) bindings[3], (AutoClearFocusEditText) bindings[7],
                (TextView) bindings[6]);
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
