/*
 * Abstract data-binding base that holds nine views of a search screen as public final fields, so
 * callers reach them directly without lookups. A subclass maps the inflated tree and passes each
 * view to the constructor, which assigns each field once. The argument order must match the
 * parameter order exactly. Several parameters share a type, so a swapped pair would still compile
 * and would only show up as the wrong view in the wrong field.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseSearchBinding2 extends ViewDataBinding {

    public final ImageView backImage;
    public final ImageView clearImage;
    public final EditText editText;
    public final View editBackground;
    public final LinearLayout fromYoutubeLayout;
    public final FrameLayout historyContent;
    public final FrameLayout resultContent;
    public final View topBackground;
    public final TextView youtubeText;

    protected BaseSearchBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                 ImageView backImage, ImageView clearImage, EditText editText, View editBackground,
                                 LinearLayout fromYoutubeLayout, FrameLayout historyContent, FrameLayout resultContent,
                                 View topBackground, TextView youtubeText) {
        // ViewDataBinding is set up before any field is assigned, and _localFieldCount gives it
        // the number of observable local fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.editText = editText;
        this.editBackground = editBackground;
        this.fromYoutubeLayout = fromYoutubeLayout;
        this.historyContent = historyContent;
        this.resultContent = resultContent;
        this.topBackground = topBackground;
        this.youtubeText = youtubeText;
    }
}
