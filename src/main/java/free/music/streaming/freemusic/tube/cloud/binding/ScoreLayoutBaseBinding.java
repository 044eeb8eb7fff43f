/*
 * Base binding for the settings score layout. It stores a close image, a row of stars, score text,
 * two plain views for the horizontal and vertical lines, and feedback and encourage labels as
 * public final fields set by the protected constructor. Static factories inflate the layout
 * through the data binding utility, one with the default binding component and one with an
 * explicit component, and cast the result to this type.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class ScoreLayoutBaseBinding extends android.databinding.ViewDataBinding {

    public final ImageView closeButton;
    public final TextView encourageView;
    public final TextView feedbackView;
    public final View horizontalLine;
    /**
     * The star views inside this layout are not fields of their own and are reached through it.
     */
    public final LinearLayout starsLayout;
    public final TextView scoreText;
    public final View verticalLine;

    protected ScoreLayoutBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     ImageView closeButton, TextView encourageView, TextView feedbackView,
                                     View horizontalLine, LinearLayout starsLayout, TextView scoreText,
                                     View verticalLine) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.encourageView = encourageView;
        this.feedbackView = feedbackView;
        this.horizontalLine = horizontalLine;
        this.starsLayout = starsLayout;
        this.scoreText = scoreText;
        this.verticalLine = verticalLine;
    }

    public static ScoreLayoutBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads inflate the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScoreLayoutBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast succeeds only when the binding registered for this layout extends this class.
        return (ScoreLayoutBaseBinding) DataBindingUtil.inflate(inflater, R.layout.settings_score_layout,
                root, attachToRoot, bindingComponent);
    }
}
