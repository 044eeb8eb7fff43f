/*
 * Shows a genre entry as a title plus a cover image that loads asynchronously, with a gray
 * placeholder shown while it loads.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractArtistListBinding;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirst;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

public class GenresSecondListHolder extends BaseQuickHolder<GenresFirst, AbstractArtistListBinding> {
    public GenresSecondListHolder(AbstractArtistListBinding binding) {
        super(binding);
    }


    @Override
    public void setData(GenresFirst data) {
        super.setData(data);
        // Reads from the data field that the superclass call just stored, not from the parameter.
        binding.title.setText(this.data.getName());
        ImageLoader.with(binding.getRoot())
                .load(this.data.getCoverUrl())
                .apply(ImageOptions.placeholderGray)
                .into(binding.cover);
    }

}
