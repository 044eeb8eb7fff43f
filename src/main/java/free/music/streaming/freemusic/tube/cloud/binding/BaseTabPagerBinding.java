/*
 * Abstract data-binding base that pairs a SmartTabLayout with a ViewPager as public final fields.
 * A subclass locates both views in the inflated tree and hands them to the constructor, which
 * stores them once.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class BaseTabPagerBinding extends ViewDataBinding {

    public final SmartTabLayout tabLayout;
    public final ViewPager viewPager;

    protected BaseTabPagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  SmartTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
