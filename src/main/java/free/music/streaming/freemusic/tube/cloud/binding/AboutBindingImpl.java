/*
 * Builds the about-screen binding from an inflated view tree. A static table maps each view id to
 * a slot, mapBindings fills an array with those views, and the private constructor casts each slot
 * into a base-class field. The binding declares no variables and observes no fields, so its dirty
 * flag only records that a rebind is pending, and executeBindings writes nothing to the views.
 * Every read and write of the flag happens while holding the instance lock.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;

public class AboutBindingImpl extends AboutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root view at index 0; the nine ids
        // here fill slots 1 to 9.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.about_logo, 2);
        sViewsWithIds.put(R.id.about_name, 3);
        sViewsWithIds.put(R.id.about_version, 4);
        sViewsWithIds.put(R.id.about_item_update, 5);
        sViewsWithIds.put(R.id.about_item_follow_us, 6);
        sViewsWithIds.put(R.id.about_item_share, 7);
        sViewsWithIds.put(R.id.about_item_privacy, 8);
        sViewsWithIds.put(R.id.about_item_user_license, 9);
    }
    // views
    private final android.widget.ScrollView scrollView;

    public AboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 10 is the root slot plus the nine mapped ids. An id missing from the
        // layout leaves its slot null, and the matching field is then null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (free.music.streaming.freemusic.tube.cloud.widget.AboutItem) bindings[6]
            , (free.music.streaming.freemusic.tube.cloud.widget.AboutItem) bindings[8]
            , (free.music.streaming.freemusic.tube.cloud.widget.AboutItem) bindings[7]
            , (free.music.streaming.freemusic.tube.cloud.widget.AboutItem) bindings[5]
            , (free.music.streaming.freemusic.tube.cloud.widget.AboutItem) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // Slot 0 is the root ScrollView. Its tag is cleared and then setRootTag stores this
        // binding on it, so the binding can be found again from the root view.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every flag bit; this call replaces that
        // value with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
