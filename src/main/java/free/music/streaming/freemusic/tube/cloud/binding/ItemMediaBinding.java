package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

/**
 * Views of local_music_item: cover, name, artist and the like, favourite and menu buttons.
 */
public abstract class ItemMediaBinding extends ViewDataBinding {
    public final RoundImageView ivCover;
    public final ImageButton ivFavorite;
    public final ImageButton ivLike;
    public final ImageButton ivMenu;
    public final TextView tvAuthor;
    public final TextView tvName;

    protected ItemMediaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RoundImageView ivCover,
            ImageButton ivFavorite,
            ImageButton ivLike,
            ImageButton ivMenu,
            TextView tvAuthor,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivFavorite = ivFavorite;
        this.ivLike = ivLike;
        this.ivMenu = ivMenu;
        this.tvAuthor = tvAuthor;
        this.tvName = tvName;
    }
}
