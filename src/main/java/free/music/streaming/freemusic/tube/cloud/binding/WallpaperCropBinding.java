/*
 * Holds final references to the views of a wallpaper crop screen. These are a back image, a crop
 * image, a wallpaper preview, the darkMock and previewMock views, a progress bar with its layout
 * and status text, and a set-wallpaper frame. They also include ambiguity and transparency groups,
 * each a LinearLayout with an AppCompatSeekBar, plus a transparency text. A subclass finds these
 * in the inflated layout and passes them to the constructor, after which they cannot change.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class WallpaperCropBinding extends ViewDataBinding {
  public final LinearLayout ambiguityLayout;

  public final AppCompatSeekBar ambiguitySeekBar;

  public final ImageView backImage;

  public final ImageView cropImage;

  public final View darkMock;

  public final ImageView wallpaperPreview;

  public final ImageView previewMock;

  public final ProgressBar progressBar;

  public final RelativeLayout progressBarLayout;

  public final TextView progressStatusText;

  public final FrameLayout setWallpaperButton;

  public final LinearLayout transparencyLayout;

  public final AppCompatSeekBar transparencySeekBar;

  public final TextView transparencyText;

  /**
   * ViewDataBinding is initialised first; each of the fourteen views is then stored as given, so a
   * null argument yields a null field.
   */
  protected WallpaperCropBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      LinearLayout ambiguityLayout,  AppCompatSeekBar ambiguitySeekBar,  ImageView backImage,
       ImageView cropImage,  View darkMock,  ImageView wallpaperPreview,
       ImageView previewMock,  ProgressBar progressBar,  RelativeLayout progressBarLayout,
       TextView progressStatusText,  FrameLayout setWallpaperButton,
       LinearLayout transparencyLayout,  AppCompatSeekBar transparencySeekBar,
       TextView transparencyText) {
    super(bindingComponent, root_, localFieldCount);
    this.ambiguityLayout = ambiguityLayout;
    this.ambiguitySeekBar = ambiguitySeekBar;
    this.backImage = backImage;
    this.cropImage = cropImage;
    this.darkMock = darkMock;
    this.wallpaperPreview = wallpaperPreview;
    this.previewMock = previewMock;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.progressStatusText = progressStatusText;
    this.setWallpaperButton = setWallpaperButton;
    this.transparencyLayout = transparencyLayout;
    this.transparencySeekBar = transparencySeekBar;
    this.transparencyText = transparencyText;
  }

}
