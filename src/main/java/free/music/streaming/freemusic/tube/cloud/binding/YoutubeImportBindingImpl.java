/*
 * Concrete binding for a LinearLayout root with a text view and a close image found by id.
 * mapBindings fills a 3-slot array, and the constructor casts slot 2 into closeButton and slot 1
 * into titleText, keeps slot 0 as the private root, then tags the root and calls invalidateAll().
 * executeBindings() only clears dirtyFlags, so hasPendingBindings() is true from creation or any
 * invalidateAll() until the next binding pass.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

public class YoutubeImportBindingImpl extends YoutubeImportBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The text view is in slot 1 and the close image in slot 2; the constructor reads them in
        // reverse order because the parent takes closeButton first.
        viewsWithIds.put(R.id.youtube_import_txt, 1);
        viewsWithIds.put(R.id.youtube_import_close, 2);
    }

    public YoutubeImportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private YoutubeImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (ImageView) objects[2]
                , (TextView) objects[1]
        );
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0, replacing the all-bits start value, and then calls requestRebind() outside the
        // lock.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
