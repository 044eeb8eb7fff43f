/*
 * Holds typed references to the cover image and title text of one artist list row, and inflates
 * that row's layout through DataBindingUtil. Callers use the static inflate overloads. Each
 * overload returns the binding that DataBindingUtil builds for R.layout.holder_online_artist_list,
 * cast to this type.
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

public abstract class AbstractArtistListBinding extends ViewDataBinding {
 public final AppCompatImageView cover;

 public final TextView title;

 /**
  * Both fields are final and set once here, so a binding keeps pointing at the views of the single
  * root it was built from.
  */
 protected AbstractArtistListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
     AppCompatImageView cover, TextView title) {
   super(_bindingComponent, _root, _localFieldCount);
   this.cover = cover;
   this.title = title;
 }

 /**
  * Delegates to the four-argument overload with DataBindingUtil's default component, so both
  * overloads inflate the same layout.
  */
 public static AbstractArtistListBinding inflate(LayoutInflater inflater,
     ViewGroup root, boolean attachToRoot) {
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 public static AbstractArtistListBinding inflate(LayoutInflater inflater,
     ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
   // The cast succeeds only if the binding class for this layout extends this type; otherwise it
   // throws ClassCastException at runtime.
   return (AbstractArtistListBinding)DataBindingUtil.inflate(inflater, R.layout.holder_online_artist_list, root, attachToRoot, bindingComponent);
 }
}
