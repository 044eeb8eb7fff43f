package free.music.streaming.freemusic.tube.cloud.main.holder;

import com.bumptech.glide.c.d.a.g_2;

import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.LayoutBannerItemBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;

/**
 * Reuses the banner layout but binds only the cover image. The title view is left as it is.
 */
public class ChatItemHolder extends BaseQuickHolder<OnlineSecondType, LayoutBannerItemBinding> {

    public ChatItemHolder(LayoutBannerItemBinding binding) {
        super(binding);
    }

    @Override
    public void setData(OnlineSecondType data) {
        super.setData(data);
        ImageLoader.with(context)
                .b(data.getImg())
                .b(new com.bumptech.glide.f.g_2().a(new g_2()))
                .a(binding.cover);
    }

    /**
     * Empty, because nothing is held that needs freeing.
     */
    public void release() {

    }
}
