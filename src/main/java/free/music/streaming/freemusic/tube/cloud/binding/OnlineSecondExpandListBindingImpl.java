/*
 * Builds the bindings for holder_online_second_expand_list by mapping the view tree into six
 * slots: slot 0 is the root and slots 1 to 5 are the ids in sViewsWithIds. It then passes those
 * slots to the superclass, which stores them as public fields, the root included. One dirty flag,
 * guarded by the instance lock, ties invalidateAll(), hasPendingBindings() and executeBindings()
 * together. The layout has no variables and no observed fields, so a rebind only clears that flag.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public class OnlineSecondExpandListBindingImpl extends OnlineSecondExpandListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot in the bindings array. For example, R.id.playlist_play_pause goes to
     * slot 3 and becomes playlistPlayPause.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.iv_preview, 2);
        sViewsWithIds.put(R.id.playlist_play_pause, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public OnlineSecondExpandListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size is 6: one slot for the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OnlineSecondExpandListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass fields, not the slot order. rootLayout comes
        // from slot 0, tvCount from slot 5 and tvTitle from slot 4. Changing an id's slot in
        // sViewsWithIds means changing the index here as well.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
        );
        // This is the inherited public field, which the super call has just set from slot 0. No
        // separate root field exists in this class.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is in place, so the first rebind is requested straight from
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock before requestRebind() runs, so hasPendingBindings() already sees it as pending.
        synchronized(this) {
                // A single bit is enough, because hasPendingBindings() only tests for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With sIncludes null there are no child bindings to ask, so only this class's own flag is
        // checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step. A concurrent invalidateAll() is either taken by this
        // read or left set for hasPendingBindings().
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables are declared for this layout, so any variable id is rejected with
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so changes never ask for
        // a rebind.
        return false;
    }
}
