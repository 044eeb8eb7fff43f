/*
 * Declares the typed view fields of the music taste screen: a progress block with a bar and its
 * text, and a customized block with a toolbar, title, description, a tag flow layout and a button
 * inside a wrapper. A concrete subclass passes the views found in the inflated layout to the
 * constructor, which stores each one in a final public field.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class BaseCustomizedBinding extends ViewDataBinding {
    public final ProgressBar customProgress;
    public final TextView customProgressText;
    public final Button customizedBtn;
    public final FrameLayout customizedBtnWrapper;
    public final TagFlowLayout customizedFlowlayout;
    public final ConstraintLayout customizedLayout;
    public final TextView musicTasteDesc;
    public final TextView musicTasteTitle;
    public final ConstraintLayout progressLayout;
    public final Toolbar toolbar;

    /**
     * Two ConstraintLayouts and three TextViews share types here. Passing them in the wrong order
     * still compiles but binds the wrong view, so subclasses must keep to this exact parameter
     * sequence.
     */
    protected BaseCustomizedBinding(DataBindingComponent bindingComponent, View view, int i, ProgressBar customProgress, TextView customProgressText, Button customizedBtn, FrameLayout customizedBtnWrapper, TagFlowLayout customizedFlowlayout, ConstraintLayout customizedLayout, TextView musicTasteDesc, TextView musicTasteTitle, ConstraintLayout progressLayout, Toolbar toolbar) {
        super(bindingComponent, view, i);
        this.customProgress = customProgress;
        this.customProgressText = customProgressText;
        this.customizedBtn = customizedBtn;
        this.customizedBtnWrapper = customizedBtnWrapper;
        this.customizedFlowlayout = customizedFlowlayout;
        this.customizedLayout = customizedLayout;
        this.musicTasteDesc = musicTasteDesc;
        this.musicTasteTitle = musicTasteTitle;
        this.progressLayout = progressLayout;
        this.toolbar = toolbar;
    }
}
