package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.e_2;
import android.databinding.f_2;
import android.databinding.k;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

/**
 * Exposes the cover image and the two flag icons of R.layout.theme_holder.
 */
public abstract class ThemeHolderBinding extends k {

    public final RoundImageView cover;
    public final ImageView defaultFlag;
    public final ImageView selectFlag;

    /**
     * The order is cover, defaultFlag, selectFlag. The subclass must pass its casts in this order,
     * not in slot order.
     */
    protected ThemeHolderBinding(e_2 _bindingComponent, View _root, int _localFieldCount
            , RoundImageView cover
            , ImageView defaultFlag
            , ImageView selectFlag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.defaultFlag = defaultFlag;
        this.selectFlag = selectFlag;
    }

    public static ThemeHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with f_2.a() as the component.
        return inflate(inflater, root, attachToRoot, f_2.a());
    }

    public static ThemeHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, e_2 bindingComponent) {
        return (ThemeHolderBinding)f_2.a(inflater, R.layout.theme_holder, root, attachToRoot, bindingComponent);
    }
}
