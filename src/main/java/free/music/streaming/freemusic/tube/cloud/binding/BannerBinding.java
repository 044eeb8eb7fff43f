/*
 * Binds the banner section by mapping its six named views into an array and passing each one to
 * the parent type. The root LinearLayout is kept privately. The constructor clears the root's tag,
 * registers the binding and calls invalidateAll, which sets the dirty flag and requests a rebind.
 * executeBindings only resets that flag, because no variables or observed fields exist.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class BannerBinding extends AbstractBannerBinding  {
 
 /**
  * Assigns array slots for mapBindings, from title_layout at 1 to dot_container at 6; slot 0 is
  * reserved for the root.
  */
 private static final SparseIntArray viewIdMap = new SparseIntArray();
 static {
   viewIdMap.put(R.id.title_layout, 1);
   viewIdMap.put(R.id.tv_title, 2);
   viewIdMap.put(R.id.tv_see_more, 3);
   viewIdMap.put(R.id.player_card, 4);
   viewIdMap.put(R.id.view_pager, 5);
   viewIdMap.put(R.id.dot_container, 6);
 }
 
 private final LinearLayout root;
 
 /**
  * Any nonzero value signals a pending rebind. invalidateAll overwrites the initial all-ones value
  * with 1 during construction.
  */
 private long dirtyFlags = -1L;
 public BannerBinding(DataBindingComponent bindingComponent, View root) {
   // The size is 7, one more than the highest mapped slot (6), so slots 0 through 6 all exist.
   this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
 }
 private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
   // Slots are reordered to fit the parent's parameter order. For example, bindings[6]
   // (dot_container) becomes dotContainer and bindings[1] (title_layout) becomes titleLayout.
   super(bindingComponent, root, 0
       , (LinearLayout) bindings[6]
       , (CardView) bindings[4]
       , (LinearLayout) bindings[1]
       , (TextView) bindings[3]
       , (TextView) bindings[2]
       , (ViewPager) bindings[5]
       );
   
   this.root = (LinearLayout) bindings[0];
   // Clears the root's tag before setRootTag registers this binding on the root view.
   this.root.setTag(null);
   setRootTag(root);
   
   invalidateAll();
 }
 @Override
 public void invalidateAll() {
   // Guarded by the same lock as the reads and resets in the other two methods, so updates from
   // different threads do not interleave.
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
   // Copies the flags and sets them to 0 under the lock; nothing else is written, so afterwards
   // hasPendingBindings returns false.
   synchronized(this) {
       long dirtyFlags = this.dirtyFlags;
       this.dirtyFlags = 0;
   }
 }
 
 /**
  * Null means mapBindings has no included layouts to resolve for this layout.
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
