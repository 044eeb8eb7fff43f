/*
 * Binds a recommendation screen with a CoordinatorLayout root to the four view fields of
 * BaseSearchRecommendBinding, with no variables or observable fields. A static table assigns the
 * title, top background, icon and list ids to slots 1 through 4, and mapBindings fills a five-slot
 * array with the root in slot 0. The private constructor casts and reorders those slots. Dirty
 * tracking uses the same single flag word, set by invalidateAll and cleared by executeBindings.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class SearchRecommendBinding extends BaseSearchRecommendBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.search_recommend_title, 1);
        viewsWithIds.put(R.id.search_recommend_top_edit_bg, 2);
        viewsWithIds.put(R.id.search_recommend_icon, 3);
        viewsWithIds.put(R.id.search_recommend_recycler, 4);
    }

    /**
     * The value -1 marks every bit as pending until invalidateAll narrows it to 0x1 inside the
     * constructor.
     */
    private long dirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public SearchRecommendBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    private SearchRecommendBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3, the view with id search_recommend_icon, fills backImage. Slot 4 is the list,
        // slot 1 the title and slot 2 the top background, matching the superclass parameter order.
        super(bindingComponent, view, 0, (ImageView) bindings[3],
                (RecyclerView) bindings[4], (TextView) bindings[1],
                (View) bindings[2]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // batch finished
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
