/*
 * Concrete binding for the import dialog. mapBindings fills a five-slot array from the layout
 * under a FrameLayout root, and the constructor casts the slots into the parent's four typed
 * fields. A dirty-flag word tracks whether a rebind is pending. No variables or observable fields
 * are declared, so the binding never changes view content itself.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class DialogYoutubeImportLayoutBindingImpl extends DialogYoutubeImportLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers follow registration order: count 1, recycler 2, OK 3, cancel 4. Slot 0 is the
    // root.
    sViewsWithIds.put(R.id.dialog_youtube_import_count_txt, 1);
    sViewsWithIds.put(R.id.dialog_youtube_import_recycler, 2);
    sViewsWithIds.put(R.id.dialog_youtube_import_ok_txt, 3);
    sViewsWithIds.put(R.id.dialog_youtube_import_cancel_txt, 4);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public DialogYoutubeImportLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 is the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogYoutubeImportLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are rearranged to the parent's order: 4 (cancel), 1 (count), 3 (OK), 2 (recycler). If
    // an id's slot changes above, the matching cast here must change with it.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first rebind right after construction.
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
    // Swapping the flags to zero under the lock makes hasPendingBindings return false after this
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
