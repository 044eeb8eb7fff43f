/*
 * Concrete binding for the score layout, rooted in a RelativeLayout. mapBindings fills eight
 * slots, with the root in slot 0 and seven views by id in slots 1 to 7. The constructor forwards
 * them in the base class's parameter order. A single lock-guarded flag word tracks pending work;
 * the bind pass clears it and writes nothing, and no variables or fields are bound.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class ScoreLayoutBinding extends ScoreLayoutBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // For example, R.id.score_h_line goes to slot 4 and becomes horizontalLine, and
        // R.id.score_v_line goes to slot 5 and becomes verticalLine.
        sViewsWithIds.put(R.id.score_close, 1);
        sViewsWithIds.put(R.id.score_stars, 2);
        sViewsWithIds.put(R.id.score_txt, 3);
        sViewsWithIds.put(R.id.score_h_line, 4);
        sViewsWithIds.put(R.id.score_v_line, 5);
        sViewsWithIds.put(R.id.score_feedback, 6);
        sViewsWithIds.put(R.id.score_encourage, 7);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootView;

    public ScoreLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the seven ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScoreLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: close (slot 1) first, then encourage (7) and feedback
        // (6), with the vertical line (5) last.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (View) bindings[4],
                (LinearLayout) bindings[2],
                (TextView) bindings[3],
                (View) bindings[5]);
        this.mRootView = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag so setRootTag can store this binding on it.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock; nothing is written to the score views here.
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
