package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Views of item_system_play_list: icon, title, count, description, play and arrow.
 */
public abstract class ItemSystemPlayListBinding extends ViewDataBinding {
    public final ImageView arrowIcon;
    public final TextView countText;
    public final TextView descText;
    public final ImageView flagIcon;
    public final ImageView playButton;
    public final TextView titleText;

    protected ItemSystemPlayListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowIcon,
            TextView countText,
            TextView descText,
            ImageView flagIcon,
            ImageView playButton,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.countText = countText;
        this.descText = descText;
        this.flagIcon = flagIcon;
        this.playButton = playButton;
        this.titleText = titleText;
    }

    public static ItemSystemPlayListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSystemPlayListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSystemPlayListBinding>inflate(inflater, R.layout.item_system_play_list, root, attachToRoot, bindingComponent);
    }
}
