/*
 * Binds the daily section by mapping nine named views plus the root into a ten-slot array and
 * handing each one to the parent type in its parameter order. The views include the title row,
 * play and refresh images, the refresh frame and progress bar, the RecyclerView, the divider and
 * two labels. The root ConstraintLayout is kept privately, and the binding is registered on it.
 * Construction ends with invalidateAll, which sets the dirty flag and requests a rebind. The later
 * executeBindings only clears that flag.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class DailyBinding extends AbstractDailyBinding  {
 
 /**
  * Slots for mapBindings run from daily_title at 1 to online_item_line at 9; slot 0 is reserved
  * for the root.
  */
 private static final SparseIntArray viewIdMap = new SparseIntArray();
 static {
   viewIdMap.put(R.id.daily_title, 1);
   viewIdMap.put(R.id.tv_title, 2);
   viewIdMap.put(R.id.iv_play, 3);
   viewIdMap.put(R.id.recyclerView, 4);
   viewIdMap.put(R.id.tv_see_more, 5);
   viewIdMap.put(R.id.refresh_layout, 6);
   viewIdMap.put(R.id.iv_refresh, 7);
   viewIdMap.put(R.id.refresh_progress, 8);
   viewIdMap.put(R.id.online_item_line, 9);
 }
 
 private final ConstraintLayout root;
 
 /**
  * Nonzero means a rebind is pending. The constructor's invalidateAll sets it to 1.
  */
 private long dirtyFlags = -1L;
 public DailyBinding(DataBindingComponent bindingComponent, View root) {
   // The size is 10, one more than the highest mapped slot (9), so every index up to 9 is valid.
   this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
 }
 private DailyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
   // The mapping follows parameter order, not slot order. For example, bindings[9]
   // (online_item_line) becomes divider, bindings[6] (refresh_layout) becomes refreshLayout and
   // bindings[7] (iv_refresh) becomes refreshButton. The casts fail at runtime if a view's real
   // type differs.
   super(bindingComponent, root, 0
       , (LinearLayout) bindings[1]
       , (ImageView) bindings[3]
       , (ImageView) bindings[7]
       , (View) bindings[9]
       , (RecyclerView) bindings[4]
       , (FrameLayout) bindings[6]
       , (ProgressBar) bindings[8]
       , (TextView) bindings[5]
       , (TextView) bindings[2]
       );
   
   this.root = (ConstraintLayout) bindings[0];
   // Clears the root's tag; setRootTag then registers this binding on the root view.
   this.root.setTag(null);
   setRootTag(root);
   
   invalidateAll();
 }
 @Override
 public void invalidateAll() {
   // Locks on the instance, like the other two flag methods, so setting and clearing stay
   // consistent across threads.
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
   // Reads and resets the flags in one locked step; no views are updated, and hasPendingBindings
   // reports false until the next invalidateAll.
   synchronized(this) {
       long dirtyFlags = this.dirtyFlags;
       this.dirtyFlags = 0;
   }
 }
 
 /**
  * Null because this layout has no included layouts to map.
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
