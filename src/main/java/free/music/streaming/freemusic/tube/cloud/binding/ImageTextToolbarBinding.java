/*
 * Holds final references to a toolbar, an image, a content LinearLayout and a function description
 * text, supplied once by a subclass that finds them in the inflated layout.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ImageTextToolbarBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout contentLayout;

  public final Toolbar toolbar;

  public final TextView functionDescText;

  /**
   * The root and component go to ViewDataBinding first; the four views are then stored exactly as
   * passed.
   */
  protected ImageTextToolbarBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ImageView imageView,  LinearLayout contentLayout,  Toolbar toolbar,
       TextView functionDescText) {
    super(bindingComponent, root_, localFieldCount);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.functionDescText = functionDescText;
  }

}
