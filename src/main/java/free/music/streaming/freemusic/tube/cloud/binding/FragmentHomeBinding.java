package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Binding of fragment_home: the feed list, its empty view and the loading view.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"common_loading_layout"}, new int[]{1}, new int[]{R.layout.common_loading_layout});
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
    }
    public final LinearLayout emptyLayout;
    public final ListContainerBinding loadingLayout;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;
    private final FrameLayout mBoundView0;
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.recyclerView = (RecyclerView) bindings[2];
        this.emptyLayout = (LinearLayout) bindings[3];
        this.tvEmpty = (TextView) bindings[4];
        this.loadingLayout = (ListContainerBinding) bindings[1];
        setContainedBinding(this.loadingLayout);
        this.mBoundView0 = (FrameLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return loadingLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingLayout);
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
