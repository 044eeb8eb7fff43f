/*
 * Binds a second-level entry into a cell that shows its title and its image, loaded with the gray
 * placeholder; the holder has no click handling or partial-update logic of its own.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractArtistListBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

/**
 * 二级歌单列表
 */

public class OnlineSecondListHolder extends BaseQuickHolder<OnlineSecondType, AbstractArtistListBinding> {

    public OnlineSecondListHolder(AbstractArtistListBinding binding) {
        super(binding);
    }

    @Override
    public void setData(OnlineSecondType data) {
        super.setData(data);
        // this.data is the value that super.setData has just stored, so the title and image always
        // come from the current entry.
        binding.title.setText(this.data.getTitle());
        ImageLoader.with(binding.getRoot())
                .load(this.data.getImg())
                .apply(ImageOptions.placeholderGray)
                .into(binding.cover);

    }
}
