package free.music.streaming.freemusic.tube.cloud.application;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public class FreeStreamingMusicGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);

        MemorySizeCalculator memorySizeCalculator = new MemorySizeCalculator.Builder(context)
                .a(2)
                .a();
        builder.setMemoryCache(new LruResourceCache(memorySizeCalculator.a()));


        MemorySizeCalculator memorySizeCalculator1 = new MemorySizeCalculator.Builder(context)
                .b(3)
                .a();
        builder.setBitmapPool(new LruBitmapPool(memorySizeCalculator1.b()));
        builder.setDefaultRequestOptions(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.e)
                .d());
    }
}
