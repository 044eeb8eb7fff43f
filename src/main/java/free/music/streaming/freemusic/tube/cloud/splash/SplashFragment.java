/*
 * Runs the regular splash, which may show an interstitial ad and opens MainActivity after a delay.
 * Two paths race to leave the splash: a 4-second timer set by scheduleNavigation, and the ad
 * callbacks. In those callbacks, onPause cancels the timer and opens MainActivity directly, while
 * onHide starts a fresh 1-second timer. The shared subscription field holds the latest timer so
 * that onPause and onDestroy can cancel it.
 */
package free.music.streaming.freemusic.tube.cloud.splash;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.manager.PluginLoader;
import free.music.streaming.freemusic.tube.cloud.plugin.Plugin;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.BaseRootBinding;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.TimerUtils;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;

import rx.functions.Action1;
import rx.Observable;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseFragment<BaseRootBinding> {

    Subscription subscription;
    @Override
    protected void initView() {
        showInterstitial("splash_inner_times_rate", AppPrefs.isDownloadEnabled() ? R.array.splash_intervatial_like_ad_ids : R.array.splash_intervatial_nonlike_ad_ids);
        // The 4000 ms wait is the fallback when no ad callback ends the splash first.
        scheduleNavigation(4000);
    }

    // Opens the main screen once the given delay has passed
    private void scheduleNavigation(long delayMillis) {
        // RxJava's delay emits on its computation scheduler by default, so the callback runs off
        // the main thread.
        subscription = Observable.just("")
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        navigateToMain((String) o);
                    }

                    public void navigateToMain(String o) {
                        FragmentActivity activity = getActivity();
                        // By the time the timer fires, the fragment may be detached or its
                        // activity finishing, and either check then skips navigation.
                        if (activity != null && !activity.isFinishing()) {
                            Navigator.openActivity(MainActivity.class, activity);
                            activity.finish();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending timer so it cannot fire after the fragment is gone.
        TimerUtils.unsubscribeQuietly(subscription);
    }

    // Shows the splash ad with the probability stored under the given key
    private void showInterstitial(String key, int splash_intervatial_ad_ids) {
        // The stored float is a show probability that defaults to 1. With 0.3, Math.random()
        // returns a value in [0, 1) that falls below 0.3 about 30% of the time; with the default
        // of 1, the check always passes.
        double procent = PreferenceUtils.getFloat(key, 1f);
        boolean show = Math.random() < procent;
        if (show) {

            PluginLoader.getInstance().show(AppContext.getContext(), splash_intervatial_ad_ids, new Plugin.Callbacks() {
                @Override
                public void onShow() {
                    super.onShow();
                }

                @Override
                public void onPause() {
                    super.onPause();
                    if (subscription != null) {
                        TimerUtils.unsubscribeQuietly(subscription);
                    }
                    FragmentActivity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        // SINGLE_TOP reuses MainActivity if it is already on top instead of
                        // stacking a second copy, and the zero transition then closes the splash
                        // without animation.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                    PluginLoader.getInstance().dismiss(splash_intervatial_ad_ids);
                }

                @Override
                public void onHide() {
                    super.onHide();
                    scheduleNavigation(1000L);
                }
            }, 1);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }
}
