package free.music.streaming.freemusic.tube.cloud.binding;

import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class PlayingBottomBindingImpl extends PlayingBottomBinding {

    private static final android.databinding.k.b_2 sIncludes = null;
    /**
     * Three ids take slots 1 to 3. Slot 0 is the LinearLayout root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_anim, 2);
        sViewsWithIds.put(R.id.iv_remove, 3);
    }

    private final LinearLayout rootLayout;

    /**
     * -1 sets all bits, so d() is true until b() runs.
     */
    private long mDirtyFlags = -1L;

    public PlayingBottomBindingImpl(android.databinding.e_2 bindingComponent, View root) {
        // 4 is the root slot plus three ids, and it must match the table.
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayingBottomBindingImpl(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // tvTitle has slot 1 but is passed last, because parameter order follows field names.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        // The flag is raised inside the lock, then f() is called.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a concurrent c() is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
