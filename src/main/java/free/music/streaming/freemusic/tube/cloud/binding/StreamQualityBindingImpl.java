package free.music.streaming.freemusic.tube.cloud.binding;

import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class StreamQualityBindingImpl extends StreamQualityBinding {

    private static final android.databinding.k.b_2 sIncludes = null;
    /**
     * Three ids take slots 1 to 3. Slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.des, 2);
        sViewsWithIds.put(R.id.cb_smooth, 3);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so d() is true until b() clears it.
     */
    private long mDirtyFlags = -1L;

    public StreamQualityBindingImpl(android.databinding.e_2 bindingComponent, View root) {
        // 4 is the root plus three ids, and it has to track the table.
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StreamQualityBindingImpl(android.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // cbSmooth, in slot 3, is passed first because parameters follow field names rather than
        // slots.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        // The flag is written under the lock before f() runs.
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
        // Snapshot and reset share one lock, so a concurrent c() stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
