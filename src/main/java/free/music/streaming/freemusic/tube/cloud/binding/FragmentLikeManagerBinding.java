package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Views of fragment_like_manager: toolbar, select-all row, the list and the delete / add-to-playlist bar.
 */
public class FragmentLikeManagerBinding extends AddSelectedMusicBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.select_all, 2);
        sViewsWithIds.put(R.id.select_all_check_box, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.delete_selected_parent, 5);
        sViewsWithIds.put(R.id.delete_selected_icon, 6);
        sViewsWithIds.put(R.id.delete_selected_text, 7);
        sViewsWithIds.put(R.id.add_playlist_divider, 8);
        sViewsWithIds.put(R.id.add_playlist_parent, 9);
        sViewsWithIds.put(R.id.add_playlist_button, 10);
    }
    private final LinearLayout mBoundView0;
    private long mDirtyFlags = -1L;

    public FragmentLikeManagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentLikeManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[10],
                (View) bindings[8],
                (LinearLayout) bindings[9],
                (ImageView) bindings[6],
                (LinearLayout) bindings[5],
                (TextView) bindings[7],
                (RecyclerView) bindings[4],
                (LinearLayout) bindings[2],
                (CheckBox) bindings[3],
                (Toolbar) bindings[1]);
        this.mBoundView0 = (LinearLayout) bindings[0];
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
