package free.music.streaming.freemusic.tube.cloud.application;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.c.d.a.k;
import com.bumptech.glide.c.h;
import com.bumptech.glide.c.j;
import com.bumptech.glide.c.n;
import com.bumptech.glide.f.g_2;

/**
 * Each single-letter override forwards to a named method, and each named method calls the super
 * version and casts the result, so chained calls keep the AppRequestOptions type. The casts assume
 * the superclass returns an AppRequestOptions; any other result throws ClassCastException.
 */
public final class AppRequestOptions extends g_2 implements Cloneable {


    @Override
    public g_2 a() {
        return copyOptions();
    }

    @Override
    public g_2 a(float multiplier) {
        return sizeMultiplier(multiplier);
    }

    @Override
    public g_2 a(int resourceId) {
        return setPlaceholder(resourceId);
    }

    @Override
    public g_2 b(int resourceId) {
        return setErrorResource(resourceId);
    }

    @Override
    public g_2 a(int width, int height) {
        return setOverrideSize(width, height);
    }

    @Override
    public g_2 a(j option, Object value) {
        return setOption(option, value);
    }

    @Override
    public g_2 b(Class resourceClass) {
        return setResourceClass(resourceClass);
    }

    @Override
    public g_2 b(com.bumptech.glide.c.b_2 format) {
        return setDecodeFormat(format);
    }

    @Override
    public g_2 a(k strategy) {
        return setDownsample(strategy);
    }

    @Override
    public g_2 d() {
        return applyCenterCrop();
    }

    @Override
    public g_2 e() {
        return applyFitCenter();
    }

    @Override
    public g_2 f() {
        return applyCenterInside();
    }

    @Override
    public g_2 g() {
        return applyCircleCrop();
    }

    @Override
    public g_2 h() {
        return applyOptionalCenterCrop();
    }

    @Override
    public g_2 a(n transformation) {
        return setBitmapTransformation(transformation);
    }

    @Override
    public g_2 a(g_2 other) {
        return applyRequestOptions(other);
    }

    @Override
    public g_2 i() {
        return dontAnimate();
    }

    @Override
    public g_2 j() {
        return dontTransform();
    }

    @Override
    public g_2 b(h transformation) {
        return setTransformation(transformation);
    }

    @Override
    public g_2 b(com.bumptech.glide.c.b.i strategy) {
        return setDiskCacheStrategy(strategy);
    }

    @Override
    public g_2 a(Priority priority) {
        return setPriority(priority);
    }

    @Override
    public g_2 a(boolean flag) {
        return setUseAnimation(flag);
    }

    @Override
    public g_2 b(boolean flag) {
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

    public final AppRequestOptions setDiskCacheStrategy(com.bumptech.glide.c.b.i strategy) {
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

    public final AppRequestOptions setTransformation(h transformation) {
        return (AppRequestOptions) super.b(transformation);
    }

    public final AppRequestOptions copyOptions() {
        return (AppRequestOptions) super.a();
    }

    /**
     * The generic signature ties the value's type to the option's type parameter, which the raw
     * override a(j, Object) leaves unchecked.
     */
    public final <T> AppRequestOptions setOption(j<T> option, T t) {
        return (AppRequestOptions) super.a(option, t);
    }

    public final AppRequestOptions setResourceClass(Class<?> resourceClass) {
        return (AppRequestOptions) super.b(resourceClass);
    }

    public final AppRequestOptions setDecodeFormat(com.bumptech.glide.c.b_2 format) {
        return (AppRequestOptions) super.b(format);
    }

    public final AppRequestOptions applyCenterCrop() {
        return (AppRequestOptions) super.d();
    }

    public final AppRequestOptions setDownsample(k strategy) {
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
     * Typed to n<Bitmap>, while the raw override a(n) forwards any n here unchecked.
     */
    public final AppRequestOptions setBitmapTransformation(n<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    /**
     * AppRequestBuilder and AppRequestManager call this on a new AppRequestOptions to get this
     * subtype from an instance of any other g_2 class.
     */
    public final AppRequestOptions applyRequestOptions(g_2 other) {
        return (AppRequestOptions) super.a(other);
    }

    public final AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.i();
    }

    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.j();
    }
}
