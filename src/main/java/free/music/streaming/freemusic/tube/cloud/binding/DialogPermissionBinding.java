/*
 * Gives typed access to the four text views of the permission dialog layout: a title, a content
 * text, and cancel and OK buttons. Callers get an instance through the static inflate methods,
 * which hand the layout to DataBindingUtil. The concrete subclass then finds the views and passes
 * them to the protected constructor, which keeps them in the final fields.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class DialogPermissionBinding extends ViewDataBinding {

  @NonNull
  public final TextView dialogPermissionCancel;

  @NonNull
  public final TextView dialogPermissionContent;

  @NonNull
  public final TextView dialogPermissionOk;

  @NonNull
  public final TextView dialogPermissionTitle;

  /**
   * The subclass must pass the views in this parameter order (cancel, content, OK, title), not in
   * the order their ids were registered.
   */
  protected DialogPermissionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView dialogPermissionCancel, TextView dialogPermissionContent,
      TextView dialogPermissionOk, TextView dialogPermissionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogPermissionCancel = dialogPermissionCancel;
    this.dialogPermissionContent = dialogPermissionContent;
    this.dialogPermissionOk = dialogPermissionOk;
    this.dialogPermissionTitle = dialogPermissionTitle;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so this overload and the four-argument one
    // inflate the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; with a
    // null root, the view stays unattached.
    return DataBindingUtil.<DialogPermissionBinding>inflate(inflater, R.layout.dialog_permission, root, attachToRoot, bindingComponent);
  }
}
