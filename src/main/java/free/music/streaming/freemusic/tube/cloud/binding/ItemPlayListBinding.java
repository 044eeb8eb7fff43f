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
 * Views of item_play_list: cover, name, song count, play, menu and arrow.
 */
public abstract class ItemPlayListBinding extends ViewDataBinding {
    public final ImageView arrowIcon;
    public final TextView countText;
    public final ImageView cover;
    public final ImageView menuButton;
    public final TextView nameText;
    public final ImageView playButton;

    protected ItemPlayListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView arrowIcon,
            TextView countText,
            ImageView cover,
            ImageView menuButton,
            TextView nameText,
            ImageView playButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.countText = countText;
        this.cover = cover;
        this.menuButton = menuButton;
        this.nameText = nameText;
        this.playButton = playButton;
    }

    public static ItemPlayListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPlayListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPlayListBinding>inflate(inflater, R.layout.item_play_list, root, attachToRoot, bindingComponent);
    }
}
