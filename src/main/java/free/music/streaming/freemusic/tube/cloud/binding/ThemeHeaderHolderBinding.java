/*
 * Abstract binding for the theme_header_holder layout with a single final FrameLayout field,
 * container. Callers create it through the static inflate methods, which go through
 * DataBindingUtil and return the concrete subclass cast to this type.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import free.music.streaming.freemusic.tube.cloud.R;

public abstract class ThemeHeaderHolderBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected ThemeHeaderHolderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Same as the four-argument form, with DataBindingUtil.getDefaultComponent() passed as the component.
     */
    public static ThemeHeaderHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ThemeHeaderHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds only if R.layout.theme_header_holder is bound to a
        // ThemeHeaderHolderBinding subclass, otherwise it throws ClassCastException; with
        // attachToRoot true the inflated view is added to root.
        return (ThemeHeaderHolderBinding)DataBindingUtil.inflate(inflater, R.layout.theme_header_holder, root, attachToRoot, bindingComponent);
    }
}
