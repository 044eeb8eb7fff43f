/*
 * Holds typed references to a song item's guideline, cover, menu button, root ConstraintLayout,
 * content text and title text. A subclass supplies them by position. content and title are both
 * TextView, so their argument order is what tells them apart.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractSongItemBinding extends ViewDataBinding {
 public final Guideline guideline;

 public final ImageView cover;

 public final ImageButton menu;

 public final ConstraintLayout root;

 public final TextView content;

 public final TextView title;

 /**
  * The root argument becomes a public final field, which subclasses use after this constructor
  * returns.
  */
 protected AbstractSongItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
     Guideline guideline, ImageView cover, ImageButton menu, ConstraintLayout root,
     TextView content, TextView title) {
   super(_bindingComponent, _root, _localFieldCount);
   this.guideline = guideline;
   this.cover = cover;
   this.menu = menu;
   this.root = root;
   this.content = content;
   this.title = title;
 }
}
