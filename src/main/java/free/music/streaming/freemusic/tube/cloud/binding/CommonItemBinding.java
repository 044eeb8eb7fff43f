/*
 * Binds the common list item by mapping five named views plus the root into an array and handing
 * them to the parent type in its parameter order. The root ConstraintLayout is kept privately, and
 * the binding is registered on it. Construction ends with invalidateAll, which sets the dirty flag
 * and requests a rebind. The later executeBindings only clears that flag, because this binding has
 * no variables.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public class CommonItemBinding extends AbstractCommonItemBinding  {
 
 /**
  * Slots for mapBindings: iv_cover 1, playlist_play_pause 2, tv_title 3, tv_count 4, iv_right 5;
  * slot 0 is the root.
  */
 private static final SparseIntArray viewIdMap = new SparseIntArray();
 static {
   viewIdMap.put(R.id.iv_cover, 1);
   viewIdMap.put(R.id.playlist_play_pause, 2);
   viewIdMap.put(R.id.tv_title, 3);
   viewIdMap.put(R.id.tv_count, 4);
   viewIdMap.put(R.id.iv_right, 5);
 }
 
 private final ConstraintLayout root;
 
 /**
  * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 1 before any
  * read.
  */
 private long dirtyFlags = -1L;
 public CommonItemBinding(DataBindingComponent bindingComponent, View root) {
   // The size is 6, one more than the highest mapped slot (5).
   this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
 }
 private CommonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
   // The order follows the parent's parameters rather than the slot numbers. For example,
   // bindings[5] (iv_right) becomes rightIcon and bindings[2] (playlist_play_pause) becomes
   // playButton.
   super(bindingComponent, root, 0
       , (RoundImageView) bindings[1]
       , (AppCompatImageView) bindings[5]
       , (AppCompatImageView) bindings[2]
       , (TextView) bindings[4]
       , (TextView) bindings[3]
       );
   
   this.root = (ConstraintLayout) bindings[0];
   // Clears the root's tag and then, through setRootTag, registers this binding on the root.
   this.root.setTag(null);
   setRootTag(root);
   
   invalidateAll();
 }
 @Override
 public void invalidateAll() {
   // Takes the instance lock shared with hasPendingBindings and executeBindings so that setting
   // and clearing the flag never overlap.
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
   // Copies and zeroes the flags atomically under the lock; with no bound data there are no view
   // updates, and hasPendingBindings turns false.
   synchronized(this) {
       long dirtyFlags = this.dirtyFlags;
       this.dirtyFlags = 0;
   }
 }
 
 /**
  * Null: mapBindings has no included layouts to handle here.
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
