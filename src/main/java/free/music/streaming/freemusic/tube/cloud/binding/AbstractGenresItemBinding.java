/*
 * Holds typed references to the four views of a genres list item and inflates
 * R.layout.holder_online_genres_item through DataBindingUtil. Those views are a rounded cover, a
 * right icon, a play button and a title. Subclasses pass the views to the constructor, and callers
 * use the static inflate overloads.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public abstract class AbstractGenresItemBinding extends ViewDataBinding {
 public final RoundImageView cover;

 public final AppCompatImageView rightIcon;

 public final AppCompatImageView playButton;

 public final TextView title;

 /**
  * Positional parameters: rightIcon and playButton share the AppCompatImageView type, so a swapped
  * call still compiles but wires each field to the other view.
  */
 protected AbstractGenresItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
     RoundImageView cover, AppCompatImageView rightIcon, AppCompatImageView playButton,
     TextView title) {
   super(_bindingComponent, _root, _localFieldCount);
   this.cover = cover;
   this.rightIcon = rightIcon;
   this.playButton = playButton;
   this.title = title;
 }

 public static AbstractGenresItemBinding inflate(LayoutInflater inflater,
     ViewGroup root, boolean attachToRoot) {
   // Inflates with DataBindingUtil's default component; the result is the same as from the
   // explicit overload.
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 public static AbstractGenresItemBinding inflate(LayoutInflater inflater,
     ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
   // Raises ClassCastException unless the binding created for this layout extends this type.
   return (AbstractGenresItemBinding)DataBindingUtil.inflate(inflater, R.layout.holder_online_genres_item, root, attachToRoot, bindingComponent);
 }
}
