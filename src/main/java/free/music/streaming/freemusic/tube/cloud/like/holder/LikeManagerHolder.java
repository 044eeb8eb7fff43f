/*
 * Abstract holder base that fixes the row binding to PlayMusicManagerBinding while leaving the
 * item type open to any Downloadable; its package-private constructor limits subclasses to this
 * package.
 */
package free.music.streaming.freemusic.tube.cloud.like.holder;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.PlayMusicManagerBinding;
import free.music.streaming.freemusic.tube.cloud.data.Downloadable;

public abstract class LikeManagerHolder<D extends Downloadable> extends BaseQuickHolder<D, PlayMusicManagerBinding> {
    LikeManagerHolder(PlayMusicManagerBinding viewBinding) {
        super(viewBinding);
    }
}
