package free.music.streaming.freemusic.tube.cloud.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class MenuItemBindingImpl extends MenuItemBinding {

    private static final android.databinding.k.b_2 sIncludes = null;
    /**
     * Five ids fill slots 1 to 5. Slot 0 is the FrameLayout root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.tvNew, 2);
        sViewsWithIds.put(R.id.ivnew, 3);
        sViewsWithIds.put(R.id.tv_extra, 4);
        sViewsWithIds.put(R.id.line, 5);
    }

    private final FrameLayout rootLayout;

    /**
     * -1 leaves every bit set, so d() is true until b() clears it.
     */
    private long mDirtyFlags = -1L;

    public MenuItemBindingImpl(android.databinding.e_2 bindingComponent, View root) {
        // 6 is the root slot plus five ids, and it must match the table.
        this(bindingComponent, root, a(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuItemBindingImpl(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // ivNew is passed first from slot 3, and tvNew last from slot 2, following field-name
        // order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        // Raises the flag under the lock before f() is called.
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
        // The read and the reset share one lock, so a concurrent c() is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
