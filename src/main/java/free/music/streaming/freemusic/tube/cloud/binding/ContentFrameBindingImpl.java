package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.e_2;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The root FrameLayout is the only bound view, so viewsWithIds is null and one slot is enough.
 */
public class ContentFrameBindingImpl extends ContentFrameBinding {

    private static final k.b_2 includedLayouts;
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public ContentFrameBindingImpl(e_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private ContentFrameBindingImpl(e_2 bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (FrameLayout) objects[0]
        );
        // Cleared through the base field, which holds the same object as the root.
        this.container.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        // Flags are reset to 0 under the lock that c() and d() also use.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
