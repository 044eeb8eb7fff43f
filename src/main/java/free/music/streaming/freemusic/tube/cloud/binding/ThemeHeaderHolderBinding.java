package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.e_2;
import android.databinding.f_2;
import android.databinding.k;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Exposes the FrameLayout of R.layout.theme_header_holder as container.
 */
public abstract class ThemeHeaderHolderBinding extends k {

    public final FrameLayout container;

    protected ThemeHeaderHolderBinding(e_2 _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Same as the four-argument form, with f_2.a() passed as the component.
     */
    public static ThemeHeaderHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, f_2.a());
    }

    public static ThemeHeaderHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, e_2 bindingComponent) {
        // The cast holds only while the binding made for this layout extends this class.
        return (ThemeHeaderHolderBinding)f_2.a(inflater, R.layout.theme_header_holder, root, attachToRoot, bindingComponent);
    }
}
