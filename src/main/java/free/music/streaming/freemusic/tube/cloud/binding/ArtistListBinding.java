/*
 * Binds the artist list row by locating its views once and handing them to the parent type; the
 * row declares no variables, so a rebind only clears the dirty flag. The public constructor has
 * mapBindings walk the root into an array. The private constructor then casts the array slots into
 * fields, clears the root's tag and calls invalidateAll. That marks the binding dirty and requests
 * a rebind, which executeBindings later resets.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class ArtistListBinding extends AbstractArtistListBinding  {
 
 /**
  * Tells mapBindings which array slot each view id fills: iv_cover goes to slot 1 and tv_title to
  * slot 2, while slot 0 holds the root.
  */
 private static final SparseIntArray viewIdMap = new SparseIntArray();
 static {
   viewIdMap.put(R.id.iv_cover, 1);
   viewIdMap.put(R.id.tv_title, 2);
 }
 
 private final LinearLayout root;
 
 /**
  * Nonzero means a rebind is pending. The initial all-ones value is replaced with 1 by the
  * constructor's invalidateAll before anything reads it.
  */
 private long dirtyFlags = -1L;
 public ArtistListBinding(DataBindingComponent bindingComponent, View root) {
   // An array size of 3 covers slot 0 for the root plus the two mapped ids.
   this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
 }
 private ArtistListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
   super(bindingComponent, root, 0
       , (AppCompatImageView) bindings[1]
       , (TextView) bindings[2]
       );
   
   this.root = (LinearLayout) bindings[0];
   // Clears the tag on the root view, and setRootTag then registers this binding on that root.
   this.root.setTag(null);
   setRootTag(root);
   
   // Marks the binding dirty and requests a rebind as soon as it is constructed.
   invalidateAll();
 }
 @Override
 public void invalidateAll() {
   // Uses the same instance lock as hasPendingBindings and executeBindings, so a flag set here
   // cannot be lost between another thread's read and reset.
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
   // Reads and zeroes the flags in one locked step; there are no variables to write to views, so
   // hasPendingBindings then stays false until the next invalidateAll.
   synchronized(this) {
       long dirtyFlags = this.dirtyFlags;
       this.dirtyFlags = 0;
   }
 }
 
 /**
  * Null tells mapBindings this layout has no included layouts to resolve.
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
