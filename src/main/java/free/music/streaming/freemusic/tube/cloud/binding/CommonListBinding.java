/*
 * Binds the common list section by collecting its title row, two labels and RecyclerView into an
 * array and passing them to the parent type. The root LinearLayout is stored privately. The
 * constructor clears the root's tag, registers the binding and calls invalidateAll, which sets the
 * dirty flag and requests a rebind that executeBindings later clears. No variables are bound.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class CommonListBinding extends AbstractCommonListBinding  {
 
 /**
  * Slot numbers for mapBindings: title_layout 1, tv_title 2, tv_see_more 3, recyclerView 4; the
  * root occupies slot 0.
  */
 private static final SparseIntArray viewIdMap = new SparseIntArray();
 static {
   viewIdMap.put(R.id.title_layout, 1);
   viewIdMap.put(R.id.tv_title, 2);
   viewIdMap.put(R.id.tv_see_more, 3);
   viewIdMap.put(R.id.recyclerView, 4);
 }
 
 private final LinearLayout root;
 
 /**
  * A rebind is pending while this is nonzero. invalidateAll in the constructor sets it to 1.
  */
 private long dirtyFlags = -1L;
 public CommonListBinding(DataBindingComponent bindingComponent, View root) {
   // The size is 5, covering the root slot 0 plus the four mapped slots.
   this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
 }
 private CommonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
   // Slots are reordered to the parent's parameters. For example, bindings[4] (recyclerView)
   // becomes recycler and bindings[3] (tv_see_more) becomes seeMore.
   super(bindingComponent, root, 0
       , (RecyclerView) bindings[4]
       , (LinearLayout) bindings[1]
       , (TextView) bindings[3]
       , (TextView) bindings[2]
       );
   
   this.root = (LinearLayout) bindings[0];
   // Clears the root's tag before setRootTag registers this binding on the root.
   this.root.setTag(null);
   setRootTag(root);
   
   invalidateAll();
 }
 @Override
 public void invalidateAll() {
   // The shared instance lock keeps this write from racing the read and reset in executeBindings.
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
   // Reads and clears the flags under the lock; nothing is bound, so this ends the pending state.
   synchronized(this) {
       long dirtyFlags = this.dirtyFlags;
       this.dirtyFlags = 0;
   }
 }
 
 /**
  * Null, so mapBindings resolves no included layouts.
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
