package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.FloatLikeView;

/**
 * Binds activity_main: the main fragment frame, the player bottom sheet, the like button and the four tab buttons.
 */
public class MainActivityBindingImpl extends AbstractPlayerControlsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment, 1);
        sViewsWithIds.put(R.id.like_close_layout, 2);
        sViewsWithIds.put(R.id.like_float_btn, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.navigation, 5);
        sViewsWithIds.put(R.id.navigation_home, 6);
        sViewsWithIds.put(R.id.navigation_search, 7);
        sViewsWithIds.put(R.id.navigation_library, 8);
        sViewsWithIds.put(R.id.navigation_me, 9);
        sViewsWithIds.put(R.id.click_view, 10);
    }
    private final CoordinatorLayout mBoundView0;
    private long mDirtyFlags = -1L;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[4],
                (View) bindings[10],
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[2],
                (FloatLikeView) bindings[3],
                (LinearLayout) bindings[5],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[7]);
        this.mBoundView0 = (CoordinatorLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
