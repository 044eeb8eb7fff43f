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
 * Views of holder_chats_item: a chart cover with its play button, title and its first three songs.
 */
public abstract class ChatsItemBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public final ImageView playlistPlayPause;
    public final TextView previewFirst;
    public final TextView previewSecond;
    public final TextView previewThird;
    public final TextView tvTitle;

    protected ChatsItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCover,
            ImageView playlistPlayPause,
            TextView previewFirst,
            TextView previewSecond,
            TextView previewThird,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.playlistPlayPause = playlistPlayPause;
        this.previewFirst = previewFirst;
        this.previewSecond = previewSecond;
        this.previewThird = previewThird;
        this.tvTitle = tvTitle;
    }

    public static ChatsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChatsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChatsItemBinding>inflate(inflater, R.layout.holder_chats_item, root, attachToRoot, bindingComponent);
    }
}
