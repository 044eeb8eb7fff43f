/*
 * Hosts the splash screen in a single content frame. It shows the first-run fragment while
 * PREFS_KEY_FIRST_START is still true, which is its default, and the regular splash fragment after
 * that. Each time it resumes, it queues two preload actions and sends PlayService an action to
 * cancel the exit notification.
 */
package free.music.streaming.freemusic.tube.cloud.splash;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseActivity;
import free.music.streaming.freemusic.tube.cloud.binding.ContentFrameBinding;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;
import free.music.streaming.freemusic.tube.cloud.service.PreloadService;

public class SplashActivity extends BaseActivity<ContentFrameBinding> {

    @Override
    protected void initView() {
        if (PreferenceUtils.getBoolean("PREFS_KEY_FIRST_START", true)) {
            // commitAllowingStateLoss lets the swap go through even after the activity's state has
            // been saved, instead of throwing IllegalStateException.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.common_content, new SplashFirstFragment())
                    .commitAllowingStateLoss();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.common_content, new SplashFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreloadService.enqueueAction(this, "INIT_SPLASH");
        PreloadService.enqueueAction(getApplicationContext(), "SAVE_FILE_CACHE");
        PlayService.startWithAction(getApplicationContext(), "free.music.streaming.freemusic.tube.cloud.ACTION_CANCEL_EXIT_NOTIFY");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_content_layout;
    }
}
