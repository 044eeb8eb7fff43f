/*
 * Binds the collapsing tab layout to BaseCollapsingBinding's fields. The public constructor has
 * mapBindings walk the inflated tree and fill an 11-slot array: each view with an id goes to its
 * slot from sViewsWithIds, and the root goes to slot 0. The private constructor casts those slots
 * into the base fields. The layout has no variables, so the only binding state is mDirtyFlags.
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * object's lock.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import free.music.streaming.freemusic.tube.cloud.R;

public class CollapsingTabBinding extends BaseCollapsingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts nonzero so the binding counts as pending before its first executeBindings. The
     * constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot numbers index the array mapBindings returns; R.id.appbar goes to slot 1, which the
        // private constructor casts to AppBarLayout. Adding a view needs a new slot here, a larger
        // count in the public constructor, and a matching cast.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.backdrop, 3);
        sViewsWithIds.put(R.id.backdrop_mock, 4);
        sViewsWithIds.put(R.id.title_content, 5);
        sViewsWithIds.put(R.id.iv_cover, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }

    public CollapsingTabBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private CollapsingTabBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 holds the root and becomes coordinator. The other casts follow the base
        // constructor's parameter order, not slot order, so bindings[3] (backdrop) is passed
        // before bindings[2] (collapsing toolbar).
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1], (ImageView) bindings[3], (View) bindings[4], (CollapsingToolbarLayout) bindings[2], (ImageView) bindings[6], (CoordinatorLayout) bindings[0], (SmartTabLayout) bindings[9], (LinearLayout) bindings[5], (Toolbar) bindings[8], (TextView) bindings[7], (ViewPager) bindings[10]);
        // Clears the tag that mapBindings used to find the root, so app code sees an untagged
        // view.
        this.coordinator.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending. The lock keeps this write from interleaving with
            // the read-and-clear in executeBindings.
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings to run later instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // With no variables to push into views, resetting the flag to 0 is the entire bind.
            // After that, hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables, which tells the
        // caller the value was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change report never causes a rebind.
        return false;
    }
}
