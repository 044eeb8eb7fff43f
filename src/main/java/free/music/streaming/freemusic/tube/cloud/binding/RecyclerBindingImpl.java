package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.e_2;
import android.databinding.k;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

/**
 * The RecyclerView is the root itself, so one slot covers it and viewsWithIds stays null.
 */
public class RecyclerBindingImpl extends RecyclerBinding3 {

    private static final k.b_2 includedLayouts;
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public RecyclerBindingImpl(e_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private RecyclerBindingImpl(e_2 bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (RecyclerView) objects[0]
        );
        this.recyclerView.setTag(null);
        a(root);
        // Runs last so every field is set before c() reaches f().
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
            // True from the start because of the -1 initial value, even before c().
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
