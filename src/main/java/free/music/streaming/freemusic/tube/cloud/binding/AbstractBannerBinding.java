/*
 * Holds typed references to the six views of the banner section and inflates that layout through
 * DataBindingUtil. The section has a title row with a see-more label, a card, a ViewPager and a
 * dot container. Subclasses supply the views positionally. Callers use the static inflate
 * overloads, which cast the result for R.layout.holder_online_banner.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class AbstractBannerBinding extends ViewDataBinding {
 public final LinearLayout dotContainer;

 public final CardView playerCard;

 public final LinearLayout titleLayout;

 public final TextView seeMore;

 public final TextView title;

 public final ViewPager viewPager;

 /**
  * Arguments are bound by position. Two LinearLayouts and two TextViews share types here, so
  * swapping dotContainer with titleLayout, or seeMore with title, would still compile but would
  * attach each field to the wrong view.
  */
 protected AbstractBannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
     LinearLayout dotContainer, CardView playerCard, LinearLayout titleLayout, TextView seeMore,
     TextView title, ViewPager viewPager) {
   super(_bindingComponent, _root, _localFieldCount);
   this.dotContainer = dotContainer;
   this.playerCard = playerCard;
   this.titleLayout = titleLayout;
   this.seeMore = seeMore;
   this.title = title;
   this.viewPager = viewPager;
 }

 public static AbstractBannerBinding inflate(LayoutInflater inflater,
     ViewGroup root, boolean attachToRoot) {
   // Uses DataBindingUtil's default component and otherwise behaves exactly like the four-argument
   // overload.
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 public static AbstractBannerBinding inflate(LayoutInflater inflater,
     ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
   // Throws ClassCastException if the layout's binding class is not a subclass of this type.
   return (AbstractBannerBinding)DataBindingUtil.inflate(inflater, R.layout.holder_online_banner, root, attachToRoot, bindingComponent);
 }
}
