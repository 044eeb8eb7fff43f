/*
 * Builds the wallpaper crop binding. Fourteen view ids receive slots 1 to 14, mapBindings gathers
 * the views into a 15-element array with the root ConstraintLayout in slot 0, and the private
 * constructor casts each slot into a WallpaperCropBinding field. The binding has no variables and
 * no observed fields. Its dirty flag, read and written only under the instance lock, just records
 * that a rebind is pending; executeBindings clears it and leaves the views unchanged.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;

public class WallpaperCropBindingImpl extends WallpaperCropBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the mapBindings array. For example, ambiguity_seekbar is slot 14,
        // which the constructor casts to AppCompatSeekBar for ambiguitySeekBar.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.set_wallpaper, 3);
        sViewsWithIds.put(R.id.cropImageView_normal, 4);
        sViewsWithIds.put(R.id.cropImageView, 5);
        sViewsWithIds.put(R.id.dark_mock, 6);
        sViewsWithIds.put(R.id.preview_mock, 7);
        sViewsWithIds.put(R.id.progress_bar_layout, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.tv_progress_status, 10);
        sViewsWithIds.put(R.id.transparency, 11);
        sViewsWithIds.put(R.id.transparency_seekbar, 12);
        sViewsWithIds.put(R.id.ambiguity, 13);
        sViewsWithIds.put(R.id.ambiguity_seekbar, 14);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;

    public WallpaperCropBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest slot, 14, so slot 14 is the last index of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WallpaperCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.support.v7.widget.AppCompatSeekBar) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // The root sits in slot 0; after its tag is cleared, setRootTag stores this binding on it.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True whenever any flag bit is set, such as the value 1 left by invalidateAll until
     * executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
