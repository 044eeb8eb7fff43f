/*
 * Binds a row for an OnlineSecondType by loading its image, center-cropped, into the cover view of
 * the banner layout.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.LayoutBannerItemBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;

public class ChatItemHolder extends BaseQuickHolder<OnlineSecondType, LayoutBannerItemBinding> {

    public ChatItemHolder(LayoutBannerItemBinding binding) {
        super(binding);
    }

    @Override
    public void setData(OnlineSecondType data) {
        // Only the cover is set; the layout's titleText is left untouched here.
        super.setData(data);
        ImageLoader.with(context)
                .load(data.getImg())
                .apply(new com.bumptech.glide.request.RequestOptions().transform(new CenterCrop()))
                .into(binding.cover);
    }

    /**
     * Empty, so calling it has no effect.
     */
    public void release() {

    }
}
