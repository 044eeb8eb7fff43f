package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.e_2;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import free.music.streaming.freemusic.tube.cloud.R;

public class NoNetworkImageBindingImpl extends NoNetworkImageBinding {

    private static final k.b_2 includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Only the image gets an id entry. The LinearLayout root is slot 0.
        viewsWithIds.put(R.id.no_network_img, 1);
    }

    public NoNetworkImageBindingImpl(e_2 bindingComponent, View root) {
        // Two slots: the root and the image.
        this(bindingComponent, root, a(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private NoNetworkImageBindingImpl(e_2 bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (ImageView) objects[1]
        );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        a(root);
        // c() comes last so every field is assigned before f() runs.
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
        // True until b() clears the flags. Both the -1 start value and c() make it true.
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
