/*
 * Holds final, typed references to ten player views: three FrameLayouts, a divider View, a
 * FloatLikeView, a controls LinearLayout and four AppCompatImageViews. The four image views are
 * the cover, previous, play and next. Unlike the other abstract bindings here, this one has no
 * static inflate factory, so an instance exists only through a subclass constructor.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import free.music.streaming.freemusic.tube.cloud.widget.FloatLikeView;

public abstract class AbstractPlayerControlsBinding extends ViewDataBinding {
 public final FrameLayout contentFrame;

 public final View dividerView;

 public final FrameLayout miniPlayerFrame;

 public final FrameLayout progressFrame;

 public final FloatLikeView likeView;

 public final LinearLayout controlsLayout;

 public final AppCompatImageView coverImage;

 public final AppCompatImageView prevButton;

 public final AppCompatImageView playButton;

 public final AppCompatImageView nextButton;

 /**
  * Ten views are bound by position and many share a type. Swapping any two FrameLayouts, or any
  * two of coverImage, prevButton, playButton and nextButton, still compiles but binds the wrong
  * view.
  */
 protected AbstractPlayerControlsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
     FrameLayout contentFrame, View dividerView, FrameLayout miniPlayerFrame,
     FrameLayout progressFrame, FloatLikeView likeView, LinearLayout controlsLayout,
     AppCompatImageView coverImage, AppCompatImageView prevButton, AppCompatImageView playButton,
     AppCompatImageView nextButton) {
   super(_bindingComponent, _root, _localFieldCount);
   this.contentFrame = contentFrame;
   this.dividerView = dividerView;
   this.miniPlayerFrame = miniPlayerFrame;
   this.progressFrame = progressFrame;
   this.likeView = likeView;
   this.controlsLayout = controlsLayout;
   this.coverImage = coverImage;
   this.prevButton = prevButton;
   this.playButton = playButton;
   this.nextButton = nextButton;
 }
}
