/*
 * Concrete binding for the web page layout, rooted in a ConstraintLayout. The static table maps
 * eight view ids to slots 1 to 8, mapBindings fills a 9-slot array with the root in slot 0, and
 * the private constructor casts each slot into the matching field of WebPageBinding. After that it
 * clears the root's tag, stores this binding on the root and calls invalidateAll();
 * executeBindings() only resets the flags.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.CompatWebView;

public class WebPageBindingImpl extends WebPageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final android.support.constraint.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.progress, 2);
        // Slot numbers pair ids with casts: for example R.id.container goes to slot 3, which is
        // cast to SwipeRefreshLayout and becomes swipeRefresh, while R.id.progress goes to slot 2
        // and becomes progressBar.
        viewsWithIds.put(R.id.container, 3);
        viewsWithIds.put(R.id.webView, 4);
        viewsWithIds.put(R.id.unload_layout, 5);
        viewsWithIds.put(R.id.unload_img, 6);
        viewsWithIds.put(R.id.iv_next, 7);
        viewsWithIds.put(R.id.iv_list, 8);
    }

    public WebPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight mapped ids, so a new id needs both a higher count and a
        // table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The slot order 3, 8, 7, 2, 1, 6, 5, 4 follows the parent constructor's parameters, not
        // the order of the id table.
        super(bindingComponent, root, 0
                , (SwipeRefreshLayout) objects[3]
                , (ImageView) objects[8]
                , (ImageView) objects[7]
                , (ProgressBar) objects[2]
                , (Toolbar) objects[1]
                , (ImageView) objects[6]
                , (LinearLayout) objects[5]
                , (CompatWebView) objects[4]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Apart from the -1 start value, only invalidateAll() sets bits in this class.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
