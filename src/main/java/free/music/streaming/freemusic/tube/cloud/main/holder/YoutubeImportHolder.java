/*
 * Import banner row. The constructor makes the root visible and registers the import area and
 * close button for the adapter's child-click callback, and there is no setData override.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.LibraryYoutubeImportBinding;

public class YoutubeImportHolder extends BaseQuickHolder<MultiItemEntity, LibraryYoutubeImportBinding> {
    public YoutubeImportHolder(LibraryYoutubeImportBinding binding) {
        super(binding);
        binding.getRoot().setVisibility(View.VISIBLE);

        addOnClickListener(binding.importLayout.getId());
        addOnClickListener(binding.closeButton.getId());
    }

}
