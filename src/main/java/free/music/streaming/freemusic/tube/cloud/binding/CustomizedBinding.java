/*
 * Stores final references to the views of a customization screen laid out in two parts. The first
 * is a progress layout with a bar and a text. The second is a customization layout with title,
 * description and skip texts, a guideline, a bottom background, a button inside a wrapper frame,
 * and a TagFlowLayout. The concrete subclass looks the views up and passes them all to the
 * constructor; none of the references can change afterwards.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class CustomizedBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final TextView progressText;

  public final View customizedBottomBg;

  public final Button customizedBtn;

  public final FrameLayout customizedBtnWrapper;

  public final TextView customizedDescText;

  public final TagFlowLayout customizedFlowLayout;

  public final ConstraintLayout customizedLayout;

  public final TextView customizedSkipText;

  public final TextView customizedTitleText;

  public final Guideline guideline;

  public final ConstraintLayout progressLayout;

  /**
   * The base constructor runs first with the root and component. Each view argument is then stored
   * as passed, so a null argument leaves its field null.
   */
  protected CustomizedBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      ProgressBar progressBar,  TextView progressText,  View customizedBottomBg,
       Button customizedBtn,  FrameLayout customizedBtnWrapper,
       TextView customizedDescText,  TagFlowLayout customizedFlowLayout,
       ConstraintLayout customizedLayout,  TextView customizedSkipText,
       TextView customizedTitleText,  Guideline guideline,
       ConstraintLayout progressLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.customizedBottomBg = customizedBottomBg;
    this.customizedBtn = customizedBtn;
    this.customizedBtnWrapper = customizedBtnWrapper;
    this.customizedDescText = customizedDescText;
    this.customizedFlowLayout = customizedFlowLayout;
    this.customizedLayout = customizedLayout;
    this.customizedSkipText = customizedSkipText;
    this.customizedTitleText = customizedTitleText;
    this.guideline = guideline;
    this.progressLayout = progressLayout;
  }

}
