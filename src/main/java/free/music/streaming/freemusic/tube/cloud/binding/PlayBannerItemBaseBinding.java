/*
 * Base binding for one banner page showing a title label and an artist label, with static
 * factories that inflate the page layout through the data binding utility. The shorter inflate
 * uses the default binding component. Both return whichever binding class the utility has
 * registered for that layout.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class PlayBannerItemBaseBinding extends android.databinding.ViewDataBinding {

    public final TextView artistView;
    public final TextView titleView;

    protected PlayBannerItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        TextView artistTv, TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.artistView = artistTv;
        this.titleView = titleTv;
    }

    public static PlayBannerItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller must add the
     * page view itself.
     */
    public static PlayBannerItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.player_banner_item, root, attachToRoot, bindingComponent);
    }

}
