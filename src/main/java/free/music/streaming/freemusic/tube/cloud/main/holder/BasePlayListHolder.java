/*
 * Base for rows of a nested playlist list; it records each row's nesting depth for subclasses.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.databinding.ViewDataBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;

public class BasePlayListHolder<D extends MultiItemEntity, V extends ViewDataBinding> extends BaseQuickHolder<D, V> {
    /**
     * ControllerHolder hides its buttons when this is not 0.
     */
    protected int depth;

    public BasePlayListHolder(V binding, int depth) {
        super(binding);
        this.depth = depth;
    }

}
