package free.music.streaming.freemusic.tube.cloud.navigation;

import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.request.RequestOptions;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Shared Glide options: what an image shows while it loads and when it fails. Changing one
 * (e.g. adding a transform) changes a copy.
 */
public class ImageOptions {
    public static final RequestOptions placeholderSmall = new RequestOptions().placeholder(R.mipmap.ic_music_default_place_holder_small)
            .error(R.mipmap.ic_music_default_place_holder_small).autoClone();
    public static final RequestOptions placeholderLarge = new RequestOptions().placeholder(R.mipmap.ic_music_default_place_holder_large)
            .error(R.mipmap.ic_music_default_place_holder_large).autoClone();
    public static final RequestOptions placeholderMedium = placeholderLarge;
    public static final RequestOptions placeholderGray = new RequestOptions().placeholder(new ColorDrawable(0xFF3A3A3A))
            .error(new ColorDrawable(0xFF3A3A3A)).autoClone();
    public static final RequestOptions placeholderLight = new RequestOptions().placeholder(new ColorDrawable(0xFFBDBDBD))
            .error(new ColorDrawable(0xFFBDBDBD)).autoClone();
}
