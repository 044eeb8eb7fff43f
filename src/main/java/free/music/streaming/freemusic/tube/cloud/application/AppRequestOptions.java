package free.music.streaming.freemusic.tube.cloud.application;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each single-letter override forwards to a named method, and each named method calls the super
 * version and casts the result, so chained calls keep the AppRequestOptions type. The casts assume
 * the superclass returns an AppRequestOptions; any other result throws ClassCastException.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {


    @Override
    public RequestOptions a() {
        return copyOptions();
    }

    @Override
    public RequestOptions a(float multiplier) {
        return sizeMultiplier(multiplier);
    }

    @Override
    public RequestOptions a(int resourceId) {
        return setPlaceholder(resourceId);
    }

    @Override
    public RequestOptions b(int resourceId) {
        return setErrorResource(resourceId);
    }

    @Override
    public RequestOptions a(int width, int height) {
        return setOverrideSize(width, height);
    }

    @Override
    public RequestOptions a(Option option, Object value) {
        return setOption(option, value);
    }

    @Override
    public RequestOptions b(Class resourceClass) {
        return setResourceClass(resourceClass);
    }

    @Override
    public RequestOptions b(com.bumptech.glide.load.DecodeFormat format) {
        return setDecodeFormat(format);
    }

    @Override
    public RequestOptions a(DownsampleStrategy strategy) {
        return setDownsample(strategy);
    }

    @Override
    public RequestOptions d() {
        return applyCenterCrop();
    }

    @Override
    public RequestOptions e() {
        return applyFitCenter();
    }

    @Override
    public RequestOptions f() {
        return applyCenterInside();
    }

    @Override
    public RequestOptions g() {
        return applyCircleCrop();
    }

    @Override
    public RequestOptions h() {
        return applyOptionalCenterCrop();
    }

    @Override
    public RequestOptions a(Transformation transformation) {
        return setBitmapTransformation(transformation);
    }

    @Override
    public RequestOptions a(RequestOptions other) {
        return applyRequestOptions(other);
    }

    @Override
    public RequestOptions i() {
        return dontAnimate();
    }

    @Override
    public RequestOptions j() {
        return dontTransform();
    }

    @Override
    public RequestOptions b(Key transformation) {
        return setTransformation(transformation);
    }

    @Override
    public RequestOptions b(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return setDiskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions a(Priority priority) {
        return setPriority(priority);
    }

    @Override
    public RequestOptions a(boolean flag) {
        return setUseAnimation(flag);
    }

    @Override
    public RequestOptions b(boolean flag) {
        return setSkipMemoryCache(flag);
    }

    /**
     * Returns copyOptions() instead of super.clone(), so cloning takes the same path as a().
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copyOptions();
    }

    /**
     * Named methods must call super, never the override on this: that override forwards back here,
     * so the pair would recurse until the stack overflows.
     */
    public final AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.a(sizeMultiplier);
    }

    public final AppRequestOptions setUseAnimation(boolean flag) {
        return (AppRequestOptions) super.a(flag);
    }

    public final AppRequestOptions setDiskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.b(strategy);
    }

    public final AppRequestOptions setPriority(Priority priority) {
        return (AppRequestOptions) super.a(priority);
    }

    public final AppRequestOptions setPlaceholder(int i) {
        return (AppRequestOptions) super.a(i);
    }

    public final AppRequestOptions setErrorResource(int i) {
        return (AppRequestOptions) super.b(i);
    }

    public final AppRequestOptions setSkipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.b(flag);
    }

    public final AppRequestOptions setOverrideSize(int i, int j) {
        return (AppRequestOptions) super.a(i, j);
    }

    public final AppRequestOptions setTransformation(Key transformation) {
        return (AppRequestOptions) super.b(transformation);
    }

    public final AppRequestOptions copyOptions() {
        return (AppRequestOptions) super.a();
    }

    /**
     * The generic signature ties the value's type to the option's type parameter, which the raw
     * override a(j, Object) leaves unchecked.
     */
    public final <T> AppRequestOptions setOption(Option<T> option, T t) {
        return (AppRequestOptions) super.a(option, t);
    }

    public final AppRequestOptions setResourceClass(Class<?> resourceClass) {
        return (AppRequestOptions) super.b(resourceClass);
    }

    public final AppRequestOptions setDecodeFormat(com.bumptech.glide.load.DecodeFormat format) {
        return (AppRequestOptions) super.b(format);
    }

    public final AppRequestOptions applyCenterCrop() {
        return (AppRequestOptions) super.d();
    }

    public final AppRequestOptions setDownsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    public final AppRequestOptions applyFitCenter() {
        return (AppRequestOptions) super.e();
    }

    public final AppRequestOptions applyCenterInside() {
        return (AppRequestOptions) super.f();
    }

    public final AppRequestOptions applyCircleCrop() {
        return (AppRequestOptions) super.g();
    }

    public final AppRequestOptions applyOptionalCenterCrop() {
        return (AppRequestOptions) super.h();
    }

    /**
     * Typed to Transformation<Bitmap>, while the raw override a(Transformation) forwards any n here unchecked.
     */
    public final AppRequestOptions setBitmapTransformation(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    /**
     * AppRequestBuilder and AppRequestManager call this on a new AppRequestOptions to get this
     * subtype from an instance of any other RequestOptions class.
     */
    public final AppRequestOptions applyRequestOptions(RequestOptions other) {
        return (AppRequestOptions) super.a(other);
    }

    public final AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.i();
    }

    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.j();
    }
}
