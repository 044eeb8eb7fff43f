/*
 * Wires the customization screen. Twelve view ids are given slots 1 to 12, mapBindings collects
 * the matching views into a 13-element array, and the private constructor casts each slot into the
 * CustomizedBinding fields. The rootLayout FrameLayout is taken from slot 0. There are no
 * variables or observed fields, so the dirty flag only tracks whether a rebind is still
 * outstanding, and executeBindings resets it without updating views.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;

public class CustomizedBindingImpl extends CustomizedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are array slots. For example, the view with id
        // customized_btn lands in slot 11 and is cast to Button in the private constructor.
        sViewsWithIds.put(R.id.progress_layout, 1);
        sViewsWithIds.put(R.id.custom_progress, 2);
        sViewsWithIds.put(R.id.custom_progress_text, 3);
        sViewsWithIds.put(R.id.customized_layout, 4);
        sViewsWithIds.put(R.id.guideline1, 5);
        sViewsWithIds.put(R.id.customized_bottom_bg, 6);
        sViewsWithIds.put(R.id.customized_title_txt, 7);
        sViewsWithIds.put(R.id.customized_desc_txt, 8);
        sViewsWithIds.put(R.id.customized_skip_txt, 9);
        sViewsWithIds.put(R.id.customized_btn_wrapper, 10);
        sViewsWithIds.put(R.id.customized_btn, 11);
        sViewsWithIds.put(R.id.customized_flowlayout, 12);
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    public CustomizedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size is one more than the largest slot in sViewsWithIds: 12 + 1 = 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CustomizedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            );
        // Clearing the root tag and then calling setRootTag stores this binding on the root view
        // for later lookup.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
     * Returns true while any flag bit is set, for example right after construction when the flag
     * is 1.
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
