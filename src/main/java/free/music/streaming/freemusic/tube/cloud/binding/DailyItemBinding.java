package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Views of holder_daily_item: one song row with like, favourite and menu buttons.
 */
public abstract class DailyItemBinding extends ViewDataBinding {
    public final ImageButton ibLike;
    public final ImageButton ibMenu;
    public final ImageView ivCover;
    public final ImageView ivFavorite;
    public final TextView tvArtist;
    public final TextView tvTitle;

    protected DailyItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageButton ibLike,
            ImageButton ibMenu,
            ImageView ivCover,
            ImageView ivFavorite,
            TextView tvArtist,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibLike = ibLike;
        this.ibMenu = ibMenu;
        this.ivCover = ivCover;
        this.ivFavorite = ivFavorite;
        this.tvArtist = tvArtist;
        this.tvTitle = tvTitle;
    }

    public static DailyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DailyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DailyItemBinding>inflate(inflater, R.layout.holder_daily_item, root, attachToRoot, bindingComponent);
    }
}
