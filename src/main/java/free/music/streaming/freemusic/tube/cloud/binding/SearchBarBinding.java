/*
 * Holds the views of a search bar layout: a toolbar with a back button and round avatar image, a
 * title container with its text, and a search container with an input field and cancel text. The
 * constructor stores each reference once and registers nothing as a contained binding, since every
 * field is a plain view.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.widget.AutoClearFocusEditText;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final RelativeLayout searchContainer;

    public final RelativeLayout titleContainer;

    public final ImageView backButton;

    public final RoundImageView avatarImage;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final AutoClearFocusEditText searchInput;

    public final TextView cancelText;

    /**
     * Arguments are assigned by name in the listed order; the local field count is passed on
     * unchanged to ViewDataBinding.
     */
    protected SearchBarBinding(DataBindingComponent _bindingComponent, View _root, int
            _localFieldCount, RelativeLayout searchContainer, RelativeLayout titleContainer,
            ImageView backButton, RoundImageView avatarImage, Toolbar toolbar, TextView titleText,
            AutoClearFocusEditText searchInput, TextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchContainer = searchContainer;
        this.titleContainer = titleContainer;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.cancelText = cancelText;
    }
}
