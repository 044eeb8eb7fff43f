/*
 * Exposes a RecyclerView and a toolbar as final fields that a subclass sets once through the
 * constructor.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  /**
   * Forwards the root, component and observable field count to ViewDataBinding before storing the
   * two views.
   */
  protected RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      RecyclerView recyclerView,  Toolbar toolbar) {
    super(bindingComponent, root_, localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

}
