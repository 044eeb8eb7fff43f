/*
 * Lets the user blur and darken a picked image and saves the result as a new image. A sharp
 * preview and a blurred preview are loaded at a tenth of screen size. The ambiguity seek bar
 * lowers the sharp preview's alpha, and the transparency seek bar raises the dark overlay's alpha.
 * Saving reloads the image at the same size on an IO chain and applies a real blur and dim scaled
 * from the same seek bar values. It writes the image as WEBP, returns the new Uri under "DATA"
 * with result code 2001, and closes the fragment.
 */
package free.music.streaming.freemusic.tube.cloud.theme.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.WallpaperCropBinding;
import free.music.streaming.freemusic.tube.cloud.navigation.BitmapDimmer;
import free.music.streaming.freemusic.tube.cloud.navigation.BlurTransformation;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.FastBlur;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageFileUtils;
import free.music.streaming.freemusic.tube.cloud.widget.simplecropview.util.IoUtils;

import rx.functions.Action1;
import rx.functions.Func1;

import java.io.FileNotFoundException;
import java.io.OutputStream;

public class BlurImageFragment extends BaseFragment<WallpaperCropBinding> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private Uri imageUri;

    /**
     * Divisor for both the previews and the saved image; a 1080x1920 screen gives 108x192, so the
     * saved wallpaper is that small too.
     */
    private static int blurScale = 10;

    /**
     * The same format drives both compression and createOutputUri, so the file contents match the
     * Uri it is written to.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.WEBP;
    public static BlurImageFragment newInstance(Uri uri) {
        BlurImageFragment fragment = new BlurImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", uri);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Last seek bar values. The UI thread writes them and saveBitmap reads them later on the IO
     * thread.
     */
    private int ambiguityProgress = 0;
    private int transparencyProgress = 0;

    /**
     * Alpha ceiling; the ambiguity value is subtracted from it and the transparency value is
     * scaled by it.
     */
    private final int maxAlpha = 255;
    private final int minSampleSize = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blur_image;
    }

    @Override
    protected void initView() {
        bindToolbarListeners();
        // Listeners must be attached before loadImages, because the setProgress calls there rely
        // on onProgressChanged to apply the initial alphas.
        bindSeekBarListeners();
        loadImages();
    }

    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.set_wallpaper:
                saveWallpaper();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each bar stores its value first, because saveBitmap later reads these fields rather than
        // the bars.
        switch (seekBar.getId()) {
            case R.id.ambiguity_seekbar:
                ambiguityProgress = progress;
                applyAmbiguity();
                break;
            case R.id.transparency_seekbar:
                transparencyProgress = progress;
                applyTransparency();
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void bindToolbarListeners() {
        binding.wallpaperPreview.setOnClickListener(this);
    }

    private void bindSeekBarListeners() {
        binding.progressStatusText.setOnClickListener(this);
        binding.ambiguitySeekBar.setOnSeekBarChangeListener(this);
        binding.transparencySeekBar.setOnSeekBarChangeListener(this);
    }

    private void loadImages() {
        Bundle bundle = getArguments();
        // Without arguments or a Uri nothing loads and imageUri stays null.
        if (bundle == null) {
            return;
        }

        imageUri = bundle.getParcelable("DATA");
        if (imageUri == null) {
            return;
        }

        showLoading();

        ImageLoader.with(getAppContext())
                .load(imageUri)
                .applyRequestOptions(new RequestOptions()
                        .override(DisplayUtils.getScreenWidth() / blurScale, DisplayUtils.getScreenHeight() / blurScale))
                .into(binding.backImage);

        // Blurred copy with a fixed radius of 25, used as the blurred preview that shows more as
        // applyAmbiguity fades backImage.
        ImageLoader.with(getAppContext())
                .asBitmap()
                .load(imageUri)
                .applyRequestOptions(new RequestOptions()
                        .transform(new BlurTransformation(getAppContext(), 25))
                        .override(DisplayUtils.getScreenWidth() / blurScale, DisplayUtils.getScreenHeight() / blurScale))
                .into(binding.cropImage);

        // setProgress calls onProgressChanged when the value changes, so both previews start at
        // 123: backImage alpha 132 and overlay alpha about 0.24.
        binding.ambiguitySeekBar.setProgress(123);
        binding.transparencySeekBar.setProgress(123);

        hideLoading();
    }

    public void showLoading() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        binding.progressBarLayout.setVisibility(View.INVISIBLE);
    }

    public void applyAmbiguity() {
        // Higher progress means a more transparent sharp preview; 0 keeps it opaque and 255 hides
        // it fully.
        binding.backImage.setImageAlpha(maxAlpha - ambiguityProgress);
    }

    public void applyTransparency() {
        // Halving caps the overlay at 0.5 opacity when progress is 255; 123 gives 123 / 2 / 255 ≈
        // 0.24.
        binding.darkMock.setAlpha(transparencyProgress / 2f / maxAlpha);
    }

    private void saveWallpaper() {
        showLoading();

        ImageLoader.with(getAppContext())
                .asBitmap()
                .load(imageUri)
                .setOverrideSize(DisplayUtils.getScreenWidth() / blurScale, DisplayUtils.getScreenHeight() / blurScale)
                .setListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves the normal failure handling to the loader; only
                        // the spinner is cleared here.
                        hideLoading();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        saveBitmap(resource);
                        return false;
                    }
                }).submit();
    }

    private void saveBitmap(Bitmap bitmap) {
        // A null or recycled bitmap stops the save early, with no result and no pop.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        rx.Observable.just(bitmap)
                .map(new Func1<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap call(Bitmap bitmap) {
                        if (ambiguityProgress > 0) {
                            // Maps progress 0–255 onto a blur radius of 0–25, truncated; 123 gives
                            // 123 * 25 / 255 = 12.06, so radius 12.
                            return FastBlur.blur(bitmap, (int) (ambiguityProgress * 25.0f / 255.0f), true);
                        }
                        return bitmap;
                    }
                })
                .map(new Func1<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap call(Bitmap bitmap) {
                        if (transparencyProgress > 0) {
                            // Dims by half the progress using integer division, matching the
                            // preview's halving; 123 gives 61.
                            return BitmapDimmer.dim(bitmap, transparencyProgress / 2);
                        }
                        return bitmap;
                    }
                })
                .flatMap(new Func1<Bitmap, rx.Observable<Uri>>() {
                    @Override
                    public rx.Observable<Uri> call(Bitmap bitmap) {
                        //compress bitmap and save to file
                        OutputStream outputStream = null;
                        // A FileNotFoundException from opening the stream becomes an Rx error,
                        // which hides the spinner and keeps the screen open.
                        Uri uri = createOutputUri();
                        try {
                            outputStream = getAppContext().getContentResolver().openOutputStream(uri);
                            bitmap.compress(compressFormat, 100, outputStream);
                            IoUtils.updateGalleryInfo(getAppContext(), uri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            return rx.Observable.error(e);
                        } finally {
                            // Runs on both success and failure, so the stream is closed before the
                            // Uri is emitted.
                            IoUtils.closeQuietly(outputStream);
                        }
                        return rx.Observable.just(uri);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Uri>() {
                    @Override
                    public void call(Uri uri) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("DATA", uri);
                        // Code 2001 with the Uri under "DATA" is what the opener reads back
                        // through the addCustomTheme bundle key.
                        setFragmentResult(2001, bundle);
                        pop();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only the spinner is hidden, so the user stays on this screen
                        // and can try again.
                        hideLoading();
                    }
                });
    }

    public Uri createOutputUri() {
        return ImageFileUtils.createImageUri(getAppContext(), compressFormat);
    }

}
