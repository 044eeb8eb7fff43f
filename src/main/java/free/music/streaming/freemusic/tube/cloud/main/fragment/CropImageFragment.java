/*
 * Lets the user crop an image given by a Uri, rotate it and save the result, then hands the saved
 * Uri back to the caller. newInstance stores the Uri and an optional action in the arguments.
 * initView reads them, sets the crop ratio and loads the image on an io thread. A click on the
 * set_wallpaper view crops and saves on an io thread, posts the saved Uri as fragment result 2001
 * and pops. The crop subscription still in flight is cancelled in onDestroyView.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.CropImageBinding;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageFileUtils;
import free.music.streaming.freemusic.tube.cloud.widget.simplecropview.CropImageView;

import rx.Single;
import rx.Subscription;

public class CropImageFragment extends BaseFragment<CropImageBinding> implements View.OnClickListener {

    /**
     * Image to crop, read from the DATA argument; initView pops the fragment when it is null.
     */
    private Uri sourceUri;

    /**
     * Used both to compress the saved image and to build its output Uri.
     */
    private Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
    /**
     * Optional mode from the ACTION argument, where "THEME_CROP" selects a screen-shaped frame and
     * the theme output Uri. initView overwrites this with getString, which gives null when no
     * ACTION was stored.
     */
    private String action = "";
    /**
     * Kept so onDestroyView can cancel a crop or save that is still running.
     */
    private Subscription cropSubscription;


    /**
     * The action is stored only when non-empty, so an empty or null action reads back as null in
     * initView.
     */
    public static CropImageFragment newInstance(Uri uri, String action) {
        CropImageFragment fragment = new CropImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", uri);
        if (!TextUtils.isEmpty(action)) {
            bundle.putString("ACTION", action);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        themeEnabled = true;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // Without arguments the fragment stays open with no listeners and no image.
        if (arguments == null) {
            return;
        }
        sourceUri = arguments.getParcelable("DATA");
        if (sourceUri == null) {
            pop();
            return;
        }
        action = arguments.getString("ACTION");
        bindClickListeners();
        setupCropView();
        loadImage();
    }

    private void bindClickListeners() {
        binding.backImage.setOnClickListener(this);
    }

    private void setupCropView() {
        binding.progressStatusText.setOnClickListener(this);
        binding.turnRightLayout.setOnClickListener(this);
        // For THEME_CROP the frame takes the display's real pixel size as its ratio; for example,
        // 1080 by 1920 gives a 9:16 frame. Any other action gives a square frame.
        if (TextUtils.equals("THEME_CROP", action)) {
            Point point = new Point();
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            // If the window service is unavailable, no custom ratio is set for the theme crop.
            if (wm != null) {
                wm.getDefaultDisplay().getRealSize(point);
                binding.cropImageView.setCustomRatio(point.x, point.y,0);
            }
        } else {
            binding.cropImageView.setCustomRatio(1, 1,0);
        }
    }

    private void loadImage() {
        // Loads a thumbnail of the source with no preset frame, reading on an io thread and
        // delivering both callbacks on the main thread.
        binding.cropImageView.load(sourceUri)
                             .useThumbnail(true)
                             .initialFrameRect(null)
                             .executeAsCompletable()
                             .subscribeOn(rx.schedulers.Schedulers.io())
                             .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                             .subscribe(new rx.functions.Action0() {
                           @Override
                           public void call() {
                           }
                         }, new rx.functions.Action1<Throwable>() {
                           @Override
                           public void call(Throwable e) {
                               // A failed load leaves the crop view empty.
                           }
                         });
    }

    public Uri getOutputUri() {
        // A null action falls through to the ordinary crop Uri.
        if (action != null && action.equals("THEME_CROP")) {
            return ImageFileUtils.createThemeImageUri(getAppContext(), outputFormat);
        }
        return ImageFileUtils.createCropImageUri(getAppContext(), outputFormat);
    }

    /**
     * The progress layout is hidden again only on failure, because success pops the fragment.
     */
    private Subscription cropAndSetWallpaper() {
        showProgress();
        return binding.cropImageView.crop(sourceUri)
                                    .executeAsSingle()
                                    .flatMap(new rx.functions.Func1() {
                                          @Override
                                          public Object call(Object o) {
                                              return saveBitmap((Bitmap) o);
                                          }
                                          public Single<Uri> saveBitmap(Bitmap bitmap) {
                                              return binding.cropImageView.save(bitmap)
                                                                          .compressFormat(outputFormat)
                                                                          .executeAsSingle(getOutputUri());
                                          }
                                        })
                                    .subscribeOn(rx.schedulers.Schedulers.io())
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new rx.functions.Action1() {
                                          @Override
                                          public void call(Object o) {
                                              onCropped((Uri) o);
                                          }
                                          // The caller receives code 2001 with the saved Uri under
                                          // DATA just before the fragment is popped.
                                          public void onCropped(Uri uri) {
                                              Bundle bundle = new Bundle();
                                              bundle.putParcelable("DATA", uri);
                                              setFragmentResult(2001, bundle);
                                              pop();
                                          }
                                        }, new rx.functions.Action1() {
                                          @Override
                                          public void call(Object o) {
                                              onCropFailed((Throwable) o);
                                          }
                                          // On failure the fragment stays open so the user can
                                          // start the crop again.
                                          public void onCropFailed(Throwable e) {
                                              hideProgress();
                                          }
                                        });
    }

    public void showProgress() {
        binding.progressBarLayout.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.progressBarLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_wallpaper:
                cropSubscription = cropAndSetWallpaper();
                break;
            case R.id.iv_back:
                pop();
                break;
            case R.id.turn_right:
                // Each click rotates the image by a further 90 degrees.
                binding.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D, 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops a crop or save still in flight so its callbacks do not touch the binding after the
        // view is gone, and is cleared so a second call does nothing.
        if (cropSubscription != null) {
            cropSubscription.unsubscribe();
            cropSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crop_image;
    }

    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }

}
