/*
 * Glide request builder subclass that keeps the AppRequestBuilder type through a chain of calls
 * and keeps its options an AppRequestOptions. AppRequestManager.as creates it with the manager's
 * glide and context. Each raw override sends the call to a named method, and that method calls the
 * superclass version through super so the override is not reached again. The three option setters
 * check the current options; when those are some other RequestOptions, they copy them into a new
 * AppRequestOptions, set the value on it and store the result in requestOptions.
 */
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
 * Builder whose public methods return AppRequestBuilder for chaining. The overrides
 * route to them, and each named method calls super and casts, so the casts assume the superclass
 * returns this subtype.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders come from AppRequestManager.as, which passes itself as
     * requestManager.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Routes through setSizeMultiplier, whose super.thumbnail call does the work; calling
     * thumbnail there instead would loop back into this override.
     */
    @Override
    public RequestBuilder thumbnail(float multiplier) {
        return setSizeMultiplier(multiplier);
    }

    @Override
    public RequestBuilder listener(RequestListener listener) {
        return setListener(listener);
    }

    @Override
    public RequestBuilder apply(RequestOptions options) {
        return applyRequestOptions(options);
    }

    @Override
    public RequestBuilder transition(TransitionOptions transition) {
        return setTransition(transition);
    }

    /**
     * copyRequest calls super.clone and casts the copy, so the copy must keep this runtime class
     * for the cast to hold.
     */
    @Override
    public RequestBuilder clone() {
        return copyRequest();
    }

    /**
     * When getMutableOptions() is not already an AppRequestOptions, requestOptions is first copied into a new AppRequestOptions
     * so the typed setter exists. Either way the result is written back to requestOptions and this builder is
     * returned.
     */
    public AppRequestBuilder<TranscodeType> setDiskCacheStrategy(DiskCacheStrategy strategy) {
        // The setter runs on the AppRequestOptions that getMutableOptions() returns, and its
        // result replaces requestOptions.
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).setDiskCacheStrategy(strategy);
        } else {
            // For example, a plain RequestOptions carrying a placeholder first has that
            // placeholder copied into the new object and then gets the strategy, so no earlier
            // setting is lost.
            requestOptions = new AppRequestOptions().applyRequestOptions(requestOptions).setDiskCacheStrategy(strategy);
        }
        return this;
    }

    /**
     * Same two-branch pattern as setDiskCacheStrategy; width and height go unchanged to
     * RequestOptions.override.
     */
    public AppRequestBuilder<TranscodeType> setOverrideSize(int width, int height) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).setOverrideSize(width, height);
        } else {
            requestOptions = new AppRequestOptions().applyRequestOptions(requestOptions).setOverrideSize(width, height);
        }
        return this;
    }

    public AppRequestBuilder<TranscodeType> setBitmapTransformation(Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).setBitmapTransformation(transformation);
        } else {
            requestOptions = new AppRequestOptions().applyRequestOptions(requestOptions).setBitmapTransformation(transformation);
        }
        return this;
    }

    /**
     * super.apply skips the apply override above, which would otherwise call this method again.
     */
    public AppRequestBuilder<TranscodeType> applyRequestOptions(RequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    public AppRequestBuilder<TranscodeType> setTransition(TransitionOptions<?, ? super TranscodeType> transition) {
        return (AppRequestBuilder) super.transition(transition);
    }

    public AppRequestBuilder<TranscodeType> setListener(RequestListener<TranscodeType> listener) {
        return (AppRequestBuilder) super.listener(listener);
    }

    public AppRequestBuilder<TranscodeType> setSizeMultiplier(float multiplier) {
        return (AppRequestBuilder) super.thumbnail(multiplier);
    }

    /**
     * Each load overload only narrows the return type, so a chain after load keeps the app
     * methods.
     */
    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }

    public AppRequestBuilder<TranscodeType> load(String path) {
        return (AppRequestBuilder) super.load(path);
    }

    public AppRequestBuilder<TranscodeType> load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    public AppRequestBuilder<TranscodeType> copyRequest() {
        return (AppRequestBuilder) super.clone();
    }
}
