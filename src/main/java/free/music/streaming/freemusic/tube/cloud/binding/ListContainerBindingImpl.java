package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.e_2;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Same shape as ContentFrameBindingImpl with a LinearLayout root: one slot and no id table.
 */
public class ListContainerBindingImpl extends ListContainerBinding {

    private static final k.b_2 includedLayouts;
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public ListContainerBindingImpl(e_2 bindingComponent, View root) {
        // The count of 1 matches the single read of objects[0].
        this(bindingComponent, root, a(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private ListContainerBindingImpl(e_2 bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (LinearLayout) objects[0]
        );
        this.container.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        synchronized (this) {
            // A long write is not atomic in Java, so setting, checking and clearing all share this
            // lock.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
