/*
 * Concrete binding for the permission dialog. It maps the inflated layout's views into an array,
 * casts the slots into the parent's typed fields, and keeps a dirty-flag word that records whether
 * a rebind is pending. The layout declares no variables, so setVariable and onFieldChange accept
 * nothing and executeBindings only clears the flags.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class DialogPermissionBindingImpl extends DialogPermissionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id gets a fixed slot in the array that mapBindings fills. Slot 0 is the root, so the
    // four views take slots 1 to 4.
    sViewsWithIds.put(R.id.dialog_permission_title, 1);
    sViewsWithIds.put(R.id.dialog_permission_content, 2);
    sViewsWithIds.put(R.id.dialog_permission_cancel, 3);
    sViewsWithIds.put(R.id.dialog_permission_ok, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public DialogPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 is the root plus the four ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the parent constructor: 3 (cancel), 2 (content), 4 (OK), 1
    // (title). A local field count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's own tag is cleared, then setRootTag marks the root as belonging to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single flag so a first rebind is scheduled right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever set; hasPendingBindings stays true until executeBindings resets the
        // word to zero.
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
        // The flags are read and reset under the same lock that invalidateAll uses, so an
        // invalidation made during a pass is not lost. The copied value is unused because there
        // are no expressions to update.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
