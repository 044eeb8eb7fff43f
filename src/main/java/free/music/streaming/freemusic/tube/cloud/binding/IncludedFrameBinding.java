/*
 * Holds a nested PlayerBinding2 for an included layout plus two FrameLayouts and an image view.
 * All are final and passed in once by a subclass.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class IncludedFrameBinding extends ViewDataBinding {
  public final PlayerBinding2 toolbarBinding;

  public final FrameLayout playerContainer;

  public final FrameLayout rightFrame;

  public final ImageView imageView;

  protected IncludedFrameBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      PlayerBinding2 toolbarBinding,  FrameLayout playerContainer,  FrameLayout rightFrame,
      ImageView imageView) {
    super(bindingComponent, root_, localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Marks this binding as the container of the nested one, so rebinds requested by the nested
    // binding are run through this parent.
    setContainedBinding(this.toolbarBinding);
    this.playerContainer = playerContainer;
    this.rightFrame = rightFrame;
    this.imageView = imageView;
  }

}
