/*
 * Final RequestOptions subclass holding the load settings used by AppRequestBuilder and
 * AppRequestManager. Calls arrive either through the superclass method names, which each override
 * hands to a named method, or through the named methods directly, and both paths end in one super
 * call. AppRequestBuilder's disk cache, size and transformation setters and
 * AppRequestManager.setRequestOptions turn any other RequestOptions into this type by calling
 * applyRequestOptions on a new instance. They then keep using the returned object.
 */
package free.music.streaming.freemusic.tube.cloud.application;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override forwards to a named method, and each named method calls the super
 * version and casts the result, so chained calls keep the AppRequestOptions type. The casts assume
 * the superclass returns an AppRequestOptions; any other result throws ClassCastException.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {


    /**
     * copyOptions casts the result of super.clone, so a clone of an AppRequestOptions is still
     * typed as one for callers that use copyOptions.
     */
    @Override
    public RequestOptions clone() {
        return copyOptions();
    }

    @Override
    public RequestOptions placeholder(int resourceId) {
        return setPlaceholder(resourceId);
    }

    @Override
    public RequestOptions error(int resourceId) {
        return setErrorResource(resourceId);
    }

    /**
     * AppRequestBuilder.setOverrideSize also lands in setOverrideSize, so both paths set the size
     * through the same super.override call.
     */
    @Override
    public RequestOptions override(int width, int height) {
        return setOverrideSize(width, height);
    }

    /**
     * Forwards the raw option and value to the generic setOption with no type check between them.
     */
    @Override
    public RequestOptions set(Option option, Object value) {
        return setOption(option, value);
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return setResourceClass(resourceClass);
    }

    @Override
    public RequestOptions format(com.bumptech.glide.load.DecodeFormat format) {
        return setDecodeFormat(format);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return setDownsample(strategy);
    }

    /**
     * The five crop and fit overrides below each forward to an apply-prefixed method that calls
     * the superclass method of the same name.
     */
    @Override
    public RequestOptions centerCrop() {
        return applyCenterCrop();
    }

    @Override
    public RequestOptions fitCenter() {
        return applyFitCenter();
    }

    @Override
    public RequestOptions centerInside() {
        return applyCenterInside();
    }

    @Override
    public RequestOptions circleCrop() {
        return applyCircleCrop();
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return applyOptionalCenterCrop();
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        return setBitmapTransformation(transformation);
    }

    /**
     * This override makes apply on an AppRequestOptions merge through applyRequestOptions and
     * return the same subtype.
     */
    @Override
    public RequestOptions apply(RequestOptions other) {
        return applyRequestOptions(other);
    }

    /**
     * signature(Key) goes to setTransformation, which hands the key to super.signature, not to any
     * transform method.
     */
    @Override
    public RequestOptions signature(Key transformation) {
        return setTransformation(transformation);
    }

    @Override
    public RequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return setDiskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return setPriority(priority);
    }

    /**
     * useAnimationPool goes to setUseAnimation, which calls super.useAnimationPool with the same
     * flag.
     */
    @Override
    public RequestOptions useAnimationPool(boolean flag) {
        return setUseAnimation(flag);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean flag) {
        return setSkipMemoryCache(flag);
    }

    /**
     * Same name and parameter as RequestOptions.sizeMultiplier, so this method overrides it with a
     * narrower return type; the super call keeps it from calling itself.
     */
    public final AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public final AppRequestOptions setUseAnimation(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Called by AppRequestBuilder.setDiskCacheStrategy on either the existing options or a fresh
     * copy.
     */
    public final AppRequestOptions setDiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    public final AppRequestOptions setPriority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    /**
     * i is a resource id passed straight to super.placeholder; setErrorResource below does the
     * same for super.error.
     */
    public final AppRequestOptions setPlaceholder(int i) {
        return (AppRequestOptions) super.placeholder(i);
    }

    public final AppRequestOptions setErrorResource(int i) {
        return (AppRequestOptions) super.error(i);
    }

    public final AppRequestOptions setSkipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    /**
     * i is the width and j the height, in the order super.override takes them.
     */
    public final AppRequestOptions setOverrideSize(int i, int j) {
        return (AppRequestOptions) super.override(i, j);
    }

    public final AppRequestOptions setTransformation(Key transformation) {
        return (AppRequestOptions) super.signature(transformation);
    }

    public final AppRequestOptions copyOptions() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * The generic signature ties the value's type to the option's type parameter, which the raw
     * override set(Option, Object) leaves unchecked.
     */
    public final <T> AppRequestOptions setOption(Option<T> option, T t) {
        return (AppRequestOptions) super.set(option, t);
    }

    public final AppRequestOptions setResourceClass(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    public final AppRequestOptions setDecodeFormat(com.bumptech.glide.load.DecodeFormat format) {
        return (AppRequestOptions) super.format(format);
    }

    public final AppRequestOptions applyCenterCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    public final AppRequestOptions setDownsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    public final AppRequestOptions applyFitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    public final AppRequestOptions applyCenterInside() {
        return (AppRequestOptions) super.centerInside();
    }

    public final AppRequestOptions applyCircleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    public final AppRequestOptions applyOptionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    /**
     * Typed to Transformation<Bitmap>, while the raw override transform(Transformation) forwards any Transformation here unchecked.
     */
    public final AppRequestOptions setBitmapTransformation(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * AppRequestBuilder and AppRequestManager call this on a new AppRequestOptions to get this
     * subtype from an instance of any other RequestOptions class.
     */
    public final AppRequestOptions applyRequestOptions(RequestOptions other) {
        // super.apply copies the settings that other has set onto this instance, so a new
        // AppRequestOptions comes out holding other's settings.
        return (AppRequestOptions) super.apply(other);
    }

    /**
     * dontAnimate and dontTransform below override the superclass methods of the same names with a
     * narrower return type, like sizeMultiplier.
     */
    public final AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }
}
