/*
 * Hosts a content fragment, chosen by the Class in the launching intent's "FRAGMENT_OPEN" extra,
 * next to a shared PlayerBannerFragment inside a bottom sheet. onCreate reads the same extra
 * before calling super to decide whether the blurred theme background is used. initView opens the
 * content fragment first, then attaches the BottomSheetBehavior and forwards its state changes and
 * slide offsets to the banner fragment. The back key collapses an expanded sheet before it lets
 * the activity close. When finishing leaves the app with at most one counted activity,
 * MainActivity is started.
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import com.android.common.log.Logger;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.FreeStreamingMusicApplication;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerActivity;
import free.music.streaming.freemusic.tube.cloud.binding.TripleFrameBaseBinding;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.theme.ThemeBackgrounds;
import free.music.streaming.freemusic.tube.cloud.theme.fragment.ThemeFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class PlayBannerActivity extends BasePlayerActivity<TripleFrameBaseBinding> {

    private static final String TAG = PlayBannerActivity.class.getName();

    private PlayerBannerFragment bannerFragment;
    private BottomSheetBehavior bottomSheetBehavior;
    private boolean themeFragmentOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when base-class setup runs.
        themeEnabled = true;

        Intent intent = getIntent();
        if (intent != null) {
            // Same extra that openFragmentFromIntent instantiates; when it is missing or names any
            // other class, themeFragmentOpened stays false and updateTheme defers to the base
            // class.
            Class fragment = (Class) intent.getSerializableExtra("FRAGMENT_OPEN");
            if (fragment != null && fragment.equals(ThemeFragment.class)) {
                themeFragmentOpened = true;
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Must come before the null check further down, because showBannerFragment is what assigns
        // bannerFragment; if opening fails, bannerFragment stays null and every forward to it is
        // skipped.
        openFragmentFromIntent(getIntent());

        // BottomSheetBehavior.from throws IllegalArgumentException unless the R.id.target view's
        // layout params carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.target));

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (bannerFragment != null) {
                    bannerFragment.onBottomSheetStateChanged(newState);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                if (bannerFragment != null) {
                    bannerFragment.onSlide(slideOffset);
                }
            }
        });

        if (bannerFragment != null) {
            bannerFragment.setBottomSheet(bottomSheetBehavior);
        }
    }

    @Override
    protected void onPlayServiceConnected() {

    }

    @Override
    public void onBackPressed() {
        // The first back press only collapses an expanded sheet; any other state lets the activity
        // handle back normally.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity loads the new intent's fragment, and showBannerFragment reuses the
        // banner fragment that is already added.
        openFragmentFromIntent(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish; when the application's activity count is 1 or less,
        // MainActivity is started so the app still has a screen.
        if (FreeStreamingMusicApplication.getInstance().getActivityCount() <= 1) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void updateTheme(View view) {
        if (themeFragmentOpened) {
            // Both listener methods return false so Glide still delivers the result to its target;
            // a failed load falls back to the wallpaper drawable.
            ThemeBackgrounds.loadBlurredBackground(getApplicationContext(), new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    binding.getRoot().setBackgroundResource(R.drawable.wallpaper);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    binding.getRoot().setBackground(resource);
                    return false;
                }
            });
        } else {
            super.updateTheme(view);
        }
    }

    private void showBannerFragment(SupportFragment fragment) {
        // Reuses a banner fragment that is already attached, such as after onNewIntent, instead of
        // stacking a second one.
        bannerFragment = findFragment(PlayerBannerFragment.class);
        if (bannerFragment == null) {
            bannerFragment = PlayerBannerFragment.newInstance();
        }

        if (!bannerFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.banner, bannerFragment)
                    .commitAllowingStateLoss();
        }

        // The content fragment goes into R.id.fragment, separate from the banner container
        // R.id.banner.
        loadRootFragment(R.id.fragment, fragment);
    }

    public void openFragmentFromIntent(Intent intent) {
        try {
            // A missing extra gives a null class and an NPE, and a class that is not a
            // BaseFragment or lacks a public no-argument constructor also throws; every such case
            // is caught below, so nothing is shown and only a log line is written.
            Class fragmentClass = (Class) intent.getSerializableExtra("FRAGMENT_OPEN");
            BaseFragment baseFragment = (BaseFragment) fragmentClass.newInstance();
            Bundle bundle = intent.getParcelableExtra("FRAGMENT_BUNDLE");

            if (bundle != null) {
                baseFragment.setArguments(bundle);
            }

            showBannerFragment(baseFragment);
        } catch (Exception ex) {
            Logger.log(TAG, ex.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_banner;
    }
}
