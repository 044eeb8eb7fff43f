/*
 * Exposes the import dialog's cancel, count and OK text views and its RecyclerView as typed
 * fields. The static inflate methods load the dialog layout through DataBindingUtil, which creates
 * the concrete subclass. That subclass finds the four views and passes them to the protected
 * constructor, which stores them.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class DialogYoutubeImportLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView dialogYoutubeImportCancelTxt;

  @NonNull
  public final TextView dialogYoutubeImportCountTxt;

  @NonNull
  public final TextView dialogYoutubeImportOkTxt;

  @NonNull
  public final RecyclerView dialogYoutubeImportRecycler;

  /**
   * The parameter order is cancel, count, OK, recycler; the subclass must pass its array slots in
   * this order, not in id-registration order.
   */
  protected DialogYoutubeImportLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView dialogYoutubeImportCancelTxt,
      TextView dialogYoutubeImportCountTxt, TextView dialogYoutubeImportOkTxt,
      RecyclerView dialogYoutubeImportRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogYoutubeImportCancelTxt = dialogYoutubeImportCancelTxt;
    this.dialogYoutubeImportCountTxt = dialogYoutubeImportCountTxt;
    this.dialogYoutubeImportOkTxt = dialogYoutubeImportOkTxt;
    this.dialogYoutubeImportRecycler = dialogYoutubeImportRecycler;
  }

  @NonNull
  public static DialogYoutubeImportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so both overloads give the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogYoutubeImportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Passing a null root with attachToRoot false returns an unattached view, as with a plain
    // LayoutInflater.
    return DataBindingUtil.<DialogYoutubeImportLayoutBinding>inflate(inflater, R.layout.dialog_youtube_import_layout, root, attachToRoot, bindingComponent);
  }
}
