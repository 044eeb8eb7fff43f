/*
 * Binds the genres item by mapping its cover, play button, title and right icon into an array and
 * passing them to the parent type. The root ConstraintLayout is kept privately. The constructor
 * clears the root's tag, registers the binding and calls invalidateAll, which sets the dirty flag
 * and requests a rebind. executeBindings only clears that flag, because no data is bound.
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

public class GenresItemBinding extends AbstractGenresItemBinding  {
 
 /**
  * Slots for mapBindings: iv_cover 1, playlist_play_pause 2, tv_title 3, iv_right 4; slot 0 is the
  * root.
  */
 private static final SparseIntArray viewIdMap = new SparseIntArray();
 static {
   viewIdMap.put(R.id.iv_cover, 1);
   viewIdMap.put(R.id.playlist_play_pause, 2);
   viewIdMap.put(R.id.tv_title, 3);
   viewIdMap.put(R.id.iv_right, 4);
 }
 
 private final ConstraintLayout root;
 
 /**
  * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 1 before anything
  * reads it.
  */
 private long dirtyFlags = -1L;
 public GenresItemBinding(DataBindingComponent bindingComponent, View root) {
   // The size is 5, one more than the highest mapped slot (4).
   this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
 }
 private GenresItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
   // Slots are reordered to the parent's parameters. For example, bindings[4] (iv_right) becomes
   // rightIcon and bindings[2] (playlist_play_pause) becomes playButton.
   super(bindingComponent, root, 0
       , (RoundImageView) bindings[1]
       , (AppCompatImageView) bindings[4]
       , (AppCompatImageView) bindings[2]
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
   // Uses the instance lock shared with hasPendingBindings and executeBindings so the flag is
   // never half-updated.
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
   // Reads and zeroes the flags under the lock; nothing is written to views, so the pending state
   // simply ends.
   synchronized(this) {
       long dirtyFlags = this.dirtyFlags;
       this.dirtyFlags = 0;
   }
 }
 
 /**
  * Null: mapBindings has no included layouts to resolve.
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
