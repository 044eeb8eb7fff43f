/*
 * Binds a search screen with a ConstraintLayout root to the nine view fields of
 * BaseSearchBinding2, with no variables or observable fields. The static table gives each child id
 * a slot from 1 to 9, and mapBindings fills a ten-slot array with the root in slot 0. The private
 * constructor then reorders the slots into the superclass parameter order. After setup,
 * invalidateAll marks the binding dirty and executeBindings only clears that mark.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class SearchBinding extends BaseSearchBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots must stay unique and below the count of 10 passed to mapBindings, so adding a view
     * means raising that count as well.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.search_top_bg, 1);
        viewsWithIds.put(R.id.search_edit_bg, 2);
        viewsWithIds.put(R.id.search_back_img, 3);
        viewsWithIds.put(R.id.search_clear_img, 4);
        viewsWithIds.put(R.id.search_edit, 5);
        viewsWithIds.put(R.id.search_from_youtube_layout, 6);
        viewsWithIds.put(R.id.search_youtube_txt, 7);
        viewsWithIds.put(R.id.search_history_content, 8);
        viewsWithIds.put(R.id.search_result_content, 9);
    }

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public SearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includedLayouts, viewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. Slot 3 becomes backImage, 4
        // clearImage, 5 editText and 2 editBackground. Slot 6 is the linear layout, 8 and 9 are
        // the history and result frames, 1 is topBackground, and 7 is the last text view.
        super(bindingComponent, view, 0, (ImageView) bindings[3],
                (ImageView) bindings[4], (EditText) bindings[5],
                (View) bindings[2], (LinearLayout) bindings[6], (FrameLayout) bindings[8],
                (FrameLayout) bindings[9], (View) bindings[1], (TextView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
