/*
 * Exposes the toolbar and the FrameLayout that hosts a fragment as final fields, filled once by a
 * subclass through the constructor.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FragmentToolbarBinding extends ViewDataBinding {
  public final FrameLayout fragmentContainer;

  public final Toolbar toolbar;

  /**
   * localFieldCount is forwarded to ViewDataBinding before the two views are stored.
   */
  protected FragmentToolbarBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      FrameLayout fragmentContainer,  Toolbar toolbar) {
    super(bindingComponent, root_, localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

}
