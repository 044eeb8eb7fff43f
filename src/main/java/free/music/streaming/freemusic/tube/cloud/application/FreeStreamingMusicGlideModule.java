/*
 * Glide module that sizes the memory cache to two screens of pixels and the bitmap pool to three.
 * It also gives every request automatic disk caching with center cropping by default.
 */
package free.music.streaming.freemusic.tube.cloud.application;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class FreeStreamingMusicGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);

        // A screen here means one full-screen ARGB_8888 bitmap; only the memory cache size is
        // taken from this calculator.
        MemorySizeCalculator memorySizeCalculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(2)
                .build();
        builder.setMemoryCache(new LruResourceCache(memorySizeCalculator.getMemoryCacheSize()));


        // A second calculator is built so the pool size uses three screens while the cache above
        // keeps two.
        MemorySizeCalculator bitmapPoolCalculator = new MemorySizeCalculator.Builder(context)
                .setBitmapPoolScreens(3)
                .build();
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolCalculator.getBitmapPoolSize()));
        // These defaults apply to every request unless that request overrides them.
        builder.setDefaultRequestOptions(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop());
    }
}
