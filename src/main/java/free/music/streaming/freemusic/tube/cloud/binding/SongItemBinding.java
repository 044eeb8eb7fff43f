/*
 * Binds the song item by mapping its cover, title, content text, menu button and guideline, plus
 * the root, into an array and passing them to the parent type. This class has no root field of its
 * own. It uses the parent's public root field, which super fills from slot 0, to clear the tag and
 * register the binding. invalidateAll then sets the dirty flag and requests a rebind that
 * executeBindings only clears.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class SongItemBinding extends AbstractSongItemBinding  {
 
 /**
  * Slots for mapBindings: iv_cover 1, tv_title 2, tv_content 3, iv_menu 4, guideline 5; slot 0 is
  * the root.
  */
 private static final SparseIntArray viewIdMap = new SparseIntArray();
 static {
   viewIdMap.put(R.id.iv_cover, 1);
   viewIdMap.put(R.id.tv_title, 2);
   viewIdMap.put(R.id.tv_content, 3);
   viewIdMap.put(R.id.iv_menu, 4);
   viewIdMap.put(R.id.guideline, 5);
 }
 
 /**
  * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 1.
  */
 private long dirtyFlags = -1L;
 public SongItemBinding(DataBindingComponent bindingComponent, View root) {
   // The size is 6, one more than the highest mapped slot (5).
   this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
 }
 private SongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
   // The parent's parameter order differs from the slot order. For example, bindings[5]
   // (guideline) is passed first, bindings[0] becomes root, and bindings[3] (tv_content) becomes
   // content ahead of title.
   super(bindingComponent, root, 0
       , (Guideline) bindings[5]
       , (ImageView) bindings[1]
       , (ImageButton) bindings[4]
       , (ConstraintLayout) bindings[0]
       , (TextView) bindings[3]
       , (TextView) bindings[2]
       );
   
   // Uses the parent's root field assigned during super: it clears the tag, and setRootTag then
   // registers this binding on that view.
   this.root.setTag(null);
   setRootTag(root);
   
   invalidateAll();
 }
 @Override
 public void invalidateAll() {
   // Shares the instance lock with the other flag methods so a concurrent set and reset cannot
   // interleave.
   synchronized(this) {
       dirtyFlags = 0x1L;
   }
   requestRebind();
 }
 
 @Override
 public boolean hasPendingBindings() {
   synchronized(this) {
       if (dirtyFlags != 0) {
           return true;
       }
   }
   return false;
 }
 @Override
 
 protected void executeBindings() {
   // Copies and zeroes the flags under the lock; nothing is bound, so the pending state ends here.
   synchronized(this) {
       long dirtyFlags = this.dirtyFlags;
       this.dirtyFlags = 0;
   }
 }
 
 /**
  * Null tells mapBindings there are no included layouts.
  */
 private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
 

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
