/*
 * Holds typed references to a section that has a title row, a see-more label and a RecyclerView,
 * and inflates R.layout.holder_online_common through DataBindingUtil. Subclasses hand the found
 * views to the constructor, and callers use the inflate overloads.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class AbstractCommonListBinding extends ViewDataBinding {
 public final RecyclerView recycler;

 public final LinearLayout titleLayout;

 public final TextView seeMore;

 public final TextView title;

 /**
  * Arguments are matched by position. seeMore and title are both TextView, so their order is the
  * only thing that keeps them apart.
  */
 protected AbstractCommonListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
     RecyclerView recycler, LinearLayout titleLayout, TextView seeMore, TextView title) {
   super(_bindingComponent, _root, _localFieldCount);
   this.recycler = recycler;
   this.titleLayout = titleLayout;
   this.seeMore = seeMore;
   this.title = title;
 }

 public static AbstractCommonListBinding inflate(LayoutInflater inflater,
     ViewGroup root, boolean attachToRoot) {
   // Uses the default DataBindingComponent and otherwise matches the explicit overload.
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 public static AbstractCommonListBinding inflate(LayoutInflater inflater,
     ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
   // Throws ClassCastException if the binding created for this layout is not a subclass of this
   // type.
   return (AbstractCommonListBinding)DataBindingUtil.inflate(inflater, R.layout.holder_online_common, root, attachToRoot, bindingComponent);
 }
}
