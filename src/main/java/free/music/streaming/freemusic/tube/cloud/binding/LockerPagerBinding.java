/*
 * Holds the one view of a pager layout, a LockerViewPager, as a public final field that the
 * constructor sets once after a subclass has found the view.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.widget.LockerViewPager;

public abstract class LockerPagerBinding extends ViewDataBinding {

    public final LockerViewPager pager;

    protected LockerPagerBinding(DataBindingComponent _bindingComponent, View _root, int
            _localFieldCount, LockerViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }
}
