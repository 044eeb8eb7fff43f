/*
 * Holder for a divider row of TypedItem data that adds nothing to BaseQuickHolder, so the divider
 * has no data-dependent binding.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.DividingLineBinding;
import free.music.streaming.freemusic.tube.cloud.data.TypedItem;

public class DividingLineHolder extends BaseQuickHolder<TypedItem, DividingLineBinding> {
    public DividingLineHolder(DividingLineBinding binding) {
        super(binding);
    }
}
