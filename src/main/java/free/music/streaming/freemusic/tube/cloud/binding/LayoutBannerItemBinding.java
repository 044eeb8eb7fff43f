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
 * Views of layout_banner_item: a banner picture with its title.
 */
public abstract class LayoutBannerItemBinding extends ViewDataBinding {
    public final ImageView cover;
    public final TextView titleText;

    protected LayoutBannerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView cover,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.titleText = titleText;
    }

    public static LayoutBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutBannerItemBinding>inflate(inflater, R.layout.layout_banner_item, root, attachToRoot, bindingComponent);
    }
}
