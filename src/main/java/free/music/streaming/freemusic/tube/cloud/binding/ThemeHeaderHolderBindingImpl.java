package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.e_2;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The layout's only view is its root, so slot 0 doubles as container and viewsWithIds stays null.
 */
public class ThemeHeaderHolderBindingImpl extends ThemeHeaderHolderBinding {

    private static final k.b_2 includedLayouts;
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public ThemeHeaderHolderBindingImpl(e_2 bindingComponent, View root) {
        // One slot: objects[0], the root.
        this(bindingComponent, root, a(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private ThemeHeaderHolderBindingImpl(e_2 bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (FrameLayout) objects[0]
        );
        // The base field is the root itself, so this class keeps no separate root reference.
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
        // Flags are read and cleared in one locked step, so a later c() makes d() true again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
