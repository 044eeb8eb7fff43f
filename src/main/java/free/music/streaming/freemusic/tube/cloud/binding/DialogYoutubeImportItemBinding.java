/*
 * Holds typed references to the check box and the text view of one item row in the import dialog.
 * The subclass fills them through the protected constructor; unlike the other dialog bindings,
 * this class has no static inflate method.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class DialogYoutubeImportItemBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox dialogYoutubeImportCheckbox;

  @NonNull
  public final TextView dialogYoutubeImportTxt;

  protected DialogYoutubeImportItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox dialogYoutubeImportCheckbox, TextView dialogYoutubeImportTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogYoutubeImportCheckbox = dialogYoutubeImportCheckbox;
    this.dialogYoutubeImportTxt = dialogYoutubeImportTxt;
  }
}
