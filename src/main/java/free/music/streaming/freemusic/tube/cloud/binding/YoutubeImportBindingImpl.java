package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.e_2;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class YoutubeImportBindingImpl extends YoutubeImportBinding {

    private static final k.b_2 includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Text is slot 1 and the close icon is slot 2. The constructor passes slot 2 first to
        // match the base argument order.
        viewsWithIds.put(R.id.youtube_import_txt, 1);
        viewsWithIds.put(R.id.youtube_import_close, 2);
    }

    public YoutubeImportBindingImpl(e_2 bindingComponent, View root) {
        // Three slots: the root at 0 plus the two ids.
        this(bindingComponent, root, a(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private YoutubeImportBindingImpl(e_2 bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (ImageView) objects[2]
                , (TextView) objects[1]
        );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        // Sets only bit 0, replacing the all-bits start value, and then calls f() outside the
        // lock.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
