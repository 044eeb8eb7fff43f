/*
 * Declares the view fields of a scan progress screen: a toolbar, a custom progress bar, a view
 * used for its animation, a completion icon, and three text labels for scan progress, progress and
 * cancel. The constructor stores each view a subclass passes in into a final public field.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.widget.BGAProgressBar;

public abstract class BaseScanProgressBinding extends ViewDataBinding {
    public final ImageView ivComplete;
    public final BGAProgressBar progressBar;
    public final View viewProgressAnim;
    public final Toolbar toolbar;
    public final TextView tvCancel;
    public final TextView tvProgress;
    public final TextView tvScanProgress;

    /**
     * The last three parameters are all TextViews, given as tvCancel, tvProgress, tvScanProgress.
     * A swap compiles silently, so the order matters.
     */
    protected BaseScanProgressBinding(DataBindingComponent bindingComponent, View view, int i, ImageView ivComplete, BGAProgressBar progressBar, View viewProgressAnim, Toolbar toolbar, TextView tvCancel, TextView tvProgress, TextView tvScanProgress) {
        super(bindingComponent, view, i);
        this.ivComplete = ivComplete;
        this.progressBar = progressBar;
        this.viewProgressAnim = viewProgressAnim;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
        this.tvProgress = tvProgress;
        this.tvScanProgress = tvScanProgress;
    }
}
