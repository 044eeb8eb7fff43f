/*
 * Declares the view fields of a toolbar-and-list screen: a header container, play and manager
 * icons, a divider, a count label, a RecyclerView and two included layouts. The constructor
 * registers each included layout as a contained child binding, so that child's rebind requests are
 * handled through this binding.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final View divider;
    public final ListContainerBinding includedMusic;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView tvCount;
    public final YoutubeImportBinding includedLoading;
    public final ImageView ivPlay;
    public final ImageView ivManager;

    /**
     * Parameter names differ from the fields they fill: linearLayout becomes container and
     * textView becomes tvCount. The two included bindings arrive as the fifth and last arguments.
     */
    protected BaseListBinding(DataBindingComponent bindingComponent, View view, int i, LinearLayout linearLayout, ImageView ivPlay, ImageView ivManager, View divider, ListContainerBinding listContainerBinding, RecyclerView recyclerView, Toolbar toolbar, TextView textView, YoutubeImportBinding youtubeImportBinding) {
        super(bindingComponent, view, i);
        this.container = linearLayout;
        this.ivPlay = ivPlay;
        this.ivManager = ivManager;
        this.divider = divider;
        this.includedMusic = listContainerBinding;
        // Registers the included binding as a child of this one right after it is stored. The same
        // is done for the second include below.
        setContainedBinding(this.includedMusic);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvCount = textView;
        this.includedLoading = youtubeImportBinding;
        setContainedBinding(this.includedLoading);
    }
}
