/*
 * Binds one banner row: the cover image is loaded center-cropped through ImageLoader and the
 * banner title goes into the title text.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.LayoutBannerItemBinding;
import free.music.streaming.freemusic.tube.cloud.data.BannerType;

public class BannerItemHolder extends BaseQuickHolder<BannerType, LayoutBannerItemBinding> {

    public BannerItemHolder(LayoutBannerItemBinding binding) {
        super(binding);
    }

    @Override
    public void setData(BannerType data) {
        super.setData(data);
        ImageLoader.with(context)
                .load(data.getImg())
                .apply(new com.bumptech.glide.request.RequestOptions().transform(new CenterCrop()))
                .into(binding.cover);
        binding.titleText.setText(data.getTitle());
    }

    /**
     * Has no body, so calling it on a banner holder has no effect.
     */
    public void release() {

    }
}
