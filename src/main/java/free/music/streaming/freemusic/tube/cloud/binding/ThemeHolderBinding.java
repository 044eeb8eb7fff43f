/*
 * Abstract binding for the theme_holder layout, exposing a RoundImageView cover and two ImageView
 * flags, defaultFlag and selectFlag, as final fields. The static inflate methods create it through
 * DataBindingUtil and return the concrete subclass cast to this type.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public abstract class ThemeHolderBinding extends ViewDataBinding {

    public final RoundImageView cover;
    public final ImageView defaultFlag;
    public final ImageView selectFlag;

    protected ThemeHolderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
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
        // Delegates with DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ThemeHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast needs R.layout.theme_holder to be bound to a ThemeHolderBinding subclass, or it
        // throws ClassCastException; with attachToRoot true the view is also added to root.
        return (ThemeHolderBinding)DataBindingUtil.inflate(inflater, R.layout.theme_holder, root, attachToRoot, bindingComponent);
    }
}
