package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Views of fragment_splash_first: the start button and the privacy link.
 */
public abstract class SplashBinding extends ViewDataBinding {
    public final TextView firstBtn;
    public final TextView privateTxt;

    protected SplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView firstBtn,
            TextView privateTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstBtn = firstBtn;
        this.privateTxt = privateTxt;
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SplashBinding>inflate(inflater, R.layout.fragment_splash_first, root, attachToRoot, bindingComponent);
    }
}
