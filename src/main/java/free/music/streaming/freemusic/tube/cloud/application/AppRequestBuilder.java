package free.music.streaming.freemusic.tube.cloud.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Builder whose public methods return AppRequestBuilder for chaining. The single-letter overrides
 * route to them, and each named method calls super and casts, so the casts assume the superclass
 * returns this subtype.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only code in this package, such as AppRequestManager.as(), can create
     * one.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public RequestBuilder a(float multiplier) {
        return setSizeMultiplier(multiplier);
    }

    @Override
    public RequestBuilder a(Uri uri) {
        return load(uri);
    }

    @Override
    public RequestBuilder a(RequestListener listener) {
        return setListener(listener);
    }

    @Override
    public RequestBuilder a(RequestOptions options) {
        return applyRequestOptions(options);
    }

    @Override
    public RequestBuilder a(TransitionOptions transition) {
        return setTransition(transition);
    }

    @Override
    public RequestBuilder a(Integer resourceId) {
        return load(resourceId);
    }

    @Override
    public RequestBuilder a(Object model) {
        return load(model);
    }

    @Override
    public RequestBuilder a(String path) {
        return load(path);
    }

    @Override
    public RequestBuilder b() {
        return copyRequest();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyRequest();
    }

    /**
     * When a() is not already an AppRequestOptions, b is first copied into a new AppRequestOptions
     * so the typed setter exists. Either way the result is written back to b and this builder is
     * returned.
     */
    public AppRequestBuilder<TranscodeType> setDiskCacheStrategy(DiskCacheStrategy strategy) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).setDiskCacheStrategy(strategy);
        } else {
            b = new AppRequestOptions().applyRequestOptions(b).setDiskCacheStrategy(strategy);
        }
        return this;
    }

    /**
     * Same conversion as setDiskCacheStrategy before the size is set.
     */
    public AppRequestBuilder<TranscodeType> setOverrideSize(int width, int height) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).setOverrideSize(width, height);
        } else {
            b = new AppRequestOptions().applyRequestOptions(b).setOverrideSize(width, height);
        }
        return this;
    }

    /**
     * Same conversion as setDiskCacheStrategy before the transformation is set.
     */
    public AppRequestBuilder<TranscodeType> setBitmapTransformation(Transformation<Bitmap> transformation) {
        if (a() instanceof AppRequestOptions) {
            b = ((AppRequestOptions) a()).setBitmapTransformation(transformation);
        } else {
            b = new AppRequestOptions().applyRequestOptions(b).setBitmapTransformation(transformation);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> applyRequestOptions(RequestOptions options) {
        return (AppRequestBuilder) super.a(options);
    }

    public AppRequestBuilder<TranscodeType> setTransition(TransitionOptions<?, ? super TranscodeType> transition) {
        return (AppRequestBuilder) super.a(transition);
    }

    public AppRequestBuilder<TranscodeType> setListener(RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder) super.a(listener);
    }

    public AppRequestBuilder<TranscodeType> setSizeMultiplier(float multiplier) {
        return (AppRequestBuilder) super.a(multiplier);
    }

    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder) super.a(model);
    }

    public AppRequestBuilder<TranscodeType> load(String path) {
        return (AppRequestBuilder) super.a(path);
    }

    public AppRequestBuilder<TranscodeType> load(Uri uri) {
        return (AppRequestBuilder) super.a(uri);
    }

    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder) super.a(resourceId);
    }

    public AppRequestBuilder<TranscodeType> copyRequest() {
        return (AppRequestBuilder) super.b();
    }
}
