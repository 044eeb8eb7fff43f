/*
 * Holds typed references to a playlist item's cover, flag, root ConstraintLayout, play button and
 * title. A subclass supplies them by position. The root container is exposed as a public field.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public abstract class AbstractPlaylistItemBinding extends ViewDataBinding {
 public final RoundImageView cover;

 public final ImageView flag;

 public final ConstraintLayout root;

 public final AppCompatImageView playButton;

 public final TextView title;

 /**
  * The root argument is stored as a public field, and subclasses use it after this constructor
  * returns.
  */
 protected AbstractPlaylistItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
     RoundImageView cover, ImageView flag, ConstraintLayout root, AppCompatImageView playButton,
     TextView title) {
   super(_bindingComponent, _root, _localFieldCount);
   this.cover = cover;
   this.flag = flag;
   this.root = root;
   this.playButton = playButton;
   this.title = title;
 }
}
