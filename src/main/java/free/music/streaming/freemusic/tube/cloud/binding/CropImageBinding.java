/*
 * Keeps final references to the views of the image crop screen: the CropImageView, a back image, a
 * progress bar with its layout and status text, a wallpaper button frame, and a turn-right layout
 * with its text. A subclass resolves these from the inflated layout and passes them to the
 * constructor, so every field is fixed once construction finishes.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.widget.simplecropview.CropImageView;

public abstract class CropImageBinding extends ViewDataBinding {
  public final CropImageView cropImageView;

  public final ImageView backImage;

  public final ProgressBar progressBar;

  public final RelativeLayout progressBarLayout;

  public final TextView progressStatusText;

  public final FrameLayout wallpaperButton;

  public final LinearLayout turnRightLayout;

  public final TextView turnRightText;

  /**
   * The superclass constructor runs before the fields are assigned. localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected CropImageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      CropImageView cropImageView,  ImageView backImage,  ProgressBar progressBar,
       RelativeLayout progressBarLayout,  TextView progressStatusText,
       FrameLayout wallpaperButton,  LinearLayout turnRightLayout,
       TextView turnRightText) {
    super(bindingComponent, root_, localFieldCount);
    this.cropImageView = cropImageView;
    this.backImage = backImage;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.progressStatusText = progressStatusText;
    this.wallpaperButton = wallpaperButton;
    this.turnRightLayout = turnRightLayout;
    this.turnRightText = turnRightText;
  }

}
