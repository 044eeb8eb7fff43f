package free.music.streaming.freemusic.tube.cloud.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class PlayMusicManagerBindingImpl extends PlayMusicManagerBinding {

    private static final android.databinding.k.b_2 sIncludes = null;
    /**
     * Four ids occupy slots 1 to 4. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb_select, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_artist, 3);
        sViewsWithIds.put(R.id.sort_btn, 4);
    }

    private final LinearLayout rootLayout;

    /**
     * Every bit starts set, so d() reports pending until b() clears it.
     */
    private long mDirtyFlags = -1L;

    public PlayMusicManagerBindingImpl(android.databinding.e_2 bindingComponent, View root) {
        // 5 counts the root plus four ids, and it must stay in step with the table.
        this(bindingComponent, root, a(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayMusicManagerBindingImpl(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        // Sets the single flag under the lock before f() is called.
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
        // One lock covers the read and the reset, so a concurrent c() is kept.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
