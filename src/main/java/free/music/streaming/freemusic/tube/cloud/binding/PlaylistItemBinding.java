/*
 * Binds the playlist item by mapping its cover, flag, play button and title, plus the root, into
 * an array and handing them to the parent type. This class keeps no root field of its own. The
 * root ConstraintLayout from slot 0 goes to the parent's public root field, which the rest of the
 * constructor then uses. invalidateAll sets the dirty flag and requests a rebind that
 * executeBindings later clears.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public class PlaylistItemBinding extends AbstractPlaylistItemBinding  {
 
 /**
  * Slots for mapBindings: iv_cover 1, iv_flag 2, playlist_play_pause 3, tv_title 4; slot 0 is the
  * root.
  */
 private static final SparseIntArray viewIdMap = new SparseIntArray();
 static {
   viewIdMap.put(R.id.iv_cover, 1);
   viewIdMap.put(R.id.iv_flag, 2);
   viewIdMap.put(R.id.playlist_play_pause, 3);
   viewIdMap.put(R.id.tv_title, 4);
 }
 
 /**
  * Nonzero while a rebind is pending. The constructor's invalidateAll sets it to 1.
  */
 private long dirtyFlags = -1L;
 public PlaylistItemBinding(DataBindingComponent bindingComponent, View root) {
   // The size is 5, covering the root slot plus four mapped views.
   this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
 }
 private PlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
   // bindings[0] goes to the parent as root, and bindings[3] (playlist_play_pause) becomes
   // playButton. super has run by the next line, so this.root already holds the root layout.
   super(bindingComponent, root, 0
       , (RoundImageView) bindings[1]
       , (ImageView) bindings[2]
       , (ConstraintLayout) bindings[0]
       , (AppCompatImageView) bindings[3]
       , (TextView) bindings[4]
       );
   
   // this.root here is the parent's field, assigned inside super. Its tag is cleared, and
   // setRootTag then registers this binding on the root.
   this.root.setTag(null);
   setRootTag(root);
   
   invalidateAll();
 }
 @Override
 public void invalidateAll() {
   // Guarded by the same instance lock as the read in hasPendingBindings and the reset in
   // executeBindings.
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
   // Reads and clears the flags in one locked step; no views change, and hasPendingBindings
   // reports false afterwards.
   synchronized(this) {
       long dirtyFlags = this.dirtyFlags;
       this.dirtyFlags = 0;
   }
 }
 
 /**
  * Null, so no included layouts are mapped.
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
