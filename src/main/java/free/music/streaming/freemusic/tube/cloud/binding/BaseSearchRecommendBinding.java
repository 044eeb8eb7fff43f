/*
 * Abstract data-binding base for a screen with a back image, a list, a title and a top background
 * view. It stores them as public final fields, which a subclass sets once through the constructor.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class BaseSearchRecommendBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final View topEditBackground;

    protected BaseSearchRecommendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         ImageView backImage, RecyclerView recyclerView, TextView textView,
                                         View topEditBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        // The constructor parameter named textView is what fills the titleText field.
        this.titleText = textView;
        this.topEditBackground = topEditBackground;
    }
}
