/*
 * Holds the three views of an empty-state layout: an image, its containing LinearLayout and a
 * text. They are final fields set once by a subclass through the constructor.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class EmptyStateBinding extends ViewDataBinding {
  public final AppCompatImageView ivEmpty;

  public final LinearLayout emptyLayout;

  public final TextView emptyText;

  /**
   * The base constructor receives the root before the three views are stored.
   */
  protected EmptyStateBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      AppCompatImageView ivEmpty,  LinearLayout emptyLayout,  TextView emptyText) {
    super(bindingComponent, root_, localFieldCount);
    this.ivEmpty = ivEmpty;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

}
