/*
 * Binds one genre tile with its name and a cover image loaded with the medium placeholder.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.view.View;

import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractGenresItemBinding;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirst;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

import java.util.List;

public class GenresItemHolder extends BaseQuickHolder<GenresFirst, AbstractGenresItemBinding> {

    public GenresItemHolder(AbstractGenresItemBinding binding) {
        super(binding);
        // The play button is hidden and cleared once per holder. Binding never touches it again,
        // so it stays hidden across reuse.
        binding.playButton.setVisibility(View.GONE);
        binding.playButton.setOnClickListener(null);
    }

    @Override
    public void setDataWithPayloads(GenresFirst data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        // Only an empty payload list rebinds the content; a payload update such as GenresHolder's
        // leaves title and cover as they are.
        if (payloads.isEmpty()) {
            setData(data);
        }
    }

    @Override
    public void setData(GenresFirst data) {
        super.setData(data);
        binding.title.setText(data.getName());
        ImageLoader.with(binding.getRoot().getContext())
                .load(data.getImg())
                .apply(ImageOptions.placeholderMedium)
                .into(binding.cover);
    }

}
