/*
 * Holds the views of a titled list layout: a title text, a clear button, a divider and a recycler
 * view, each a public final field set once by the constructor. There is no included layout, so
 * nothing is registered as a contained binding.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

    public final AppCompatImageView clearButton;

    public final RecyclerView recyclerView;

    public final TextView playingTitle;

    public final View dividerLine;

    protected RecyclerTitleBinding(DataBindingComponent _bindingComponent, View _root, int
            _localFieldCount, AppCompatImageView clearButton, RecyclerView recyclerView, TextView
            playingTitle, View dividerLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
        this.playingTitle = playingTitle;
        this.dividerLine = dividerLine;
    }
}
