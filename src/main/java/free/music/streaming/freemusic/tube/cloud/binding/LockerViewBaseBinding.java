/*
 * Holds typed references to the views of the locker screen layout, with the player controller
 * layout included in it kept as its own nested binding. A subclass locates the views and passes
 * them up through the protected constructor, which stores each one in a public final field for
 * callers to use directly. The static inflate builds the layout from resources through the data
 * binding utility, detached from any parent, and returns whichever binding class is registered for
 * that layout.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class LockerViewBaseBinding extends android.databinding.ViewDataBinding {

    /**
     * This is a binding for the included controller layout rather than a plain view, so the
     * controller's own views are reached through it.
     */
    public final PlayerControllerBaseBinding controlBar;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final ImageView ivCover;

    public final CardView playView;

    public final TextView tvTime;

    public final TextView tvMonth;

    public final TextView background;

    public final TextView tvAppName;

    protected LockerViewBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    TextView background, PlayerControllerBaseBinding controlBar,
                                    Guideline guidelineEnd, Guideline guidelineStart,
                                    ImageView ivCover, CardView playView,
                                    TextView tvAppName, TextView tvMonth, TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.controlBar = controlBar;
        // Registers the controller binding as contained in this one once the field is set, tying
        // the two together for rebinding.
        setContainedBinding(this.controlBar);
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.ivCover = ivCover;
        this.playView = playView;
        this.tvAppName = tvAppName;
        this.tvMonth = tvMonth;
        this.tvTime = tvTime;
    }

    /**
     * Passes null as parent and false for attach, so the caller must add the returned root view to
     * a container itself.
     */
    public static LockerViewBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.locker_view, null, false, bindingComponent);
    }

}
