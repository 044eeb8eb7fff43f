/*
 * Holds typed references to the nine views of the daily section and inflates
 * R.layout.holder_online_daily through DataBindingUtil. The section has a title row, play and
 * refresh image buttons, a refresh frame with a progress bar, a divider, a RecyclerView and two
 * labels. Subclasses pass in the views they located. Callers go through the static inflate
 * overloads.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class AbstractDailyBinding extends ViewDataBinding {
 public final LinearLayout dailyTitle;

 public final ImageView playButton;

 public final ImageView refreshButton;

 /**
  * Typed only as View, so a caller can use just the View API on it.
  */
 public final View divider;

 public final RecyclerView recycler;

 public final FrameLayout refreshLayout;

 public final ProgressBar refreshProgress;

 public final TextView seeMore;

 public final TextView title;

 /**
  * All nine views arrive by position. playButton and refreshButton are both ImageView, and seeMore
  * and title are both TextView. Passing either pair swapped still compiles but binds each field to
  * the other view.
  */
 protected AbstractDailyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
     LinearLayout dailyTitle, ImageView playButton, ImageView refreshButton, View divider,
     RecyclerView recycler, FrameLayout refreshLayout, ProgressBar refreshProgress,
     TextView seeMore, TextView title) {
   super(_bindingComponent, _root, _localFieldCount);
   this.dailyTitle = dailyTitle;
   this.playButton = playButton;
   this.refreshButton = refreshButton;
   this.divider = divider;
   this.recycler = recycler;
   this.refreshLayout = refreshLayout;
   this.refreshProgress = refreshProgress;
   this.seeMore = seeMore;
   this.title = title;
 }

 public static AbstractDailyBinding inflate(LayoutInflater inflater,
     ViewGroup root, boolean attachToRoot) {
   // Supplies DataBindingUtil's default component and otherwise inflates exactly as the
   // four-argument overload does.
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 public static AbstractDailyBinding inflate(LayoutInflater inflater,
     ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
   // The cast requires the layout's binding class to extend this type; otherwise a
   // ClassCastException is raised.
   return (AbstractDailyBinding)DataBindingUtil.inflate(inflater, R.layout.holder_online_daily, root, attachToRoot, bindingComponent);
 }
}
