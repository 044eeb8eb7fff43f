/*
 * Abstract base for adapters whose items are Downloadable and whose holders are LikeManagerHolder.
 * It only hands the initial list to BaseQuickAdapter, and its package-private constructor limits
 * subclasses to this package.
 */
package free.music.streaming.freemusic.tube.cloud.like.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.data.Downloadable;
import free.music.streaming.freemusic.tube.cloud.like.holder.LikeManagerHolder;

import java.util.List;

public abstract class LikeManagerAdapter<T extends Downloadable, K extends LikeManagerHolder>
        extends BaseQuickAdapter<T, K> {

    LikeManagerAdapter(List<T> data) {
        super(data);
    }
}
