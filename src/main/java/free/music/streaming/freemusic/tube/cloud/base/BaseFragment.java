/*
 * Base fragment for data-bound screens, built on SupportFragment. The binding is inflated once and
 * reused, so a view recreated from the back stack keeps its state, and initView runs only on the
 * first onViewCreated. onResume, onHiddenChanged and setUserVisibleHint each call onVisible when
 * the fragment is both resumed and shown. It listens for string events from onCreate to onDestroy
 * and reloads its theme background on THEME_CHANGED_EVENT when themeEnabled.
 */
package free.music.streaming.freemusic.tube.cloud.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.event.EventBusHelper;
import com.android.common.log.Logger;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.play.PlayBannerActivity;
import free.music.streaming.freemusic.tube.cloud.theme.ThemeBackgrounds;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<T extends ViewDataBinding> extends SupportFragment {
    protected T binding;
    /**
     * Cleared after the first onViewCreated, so initView and the first theme load are not repeated
     * when the kept binding root is shown again.
     */
    private boolean firstLoad = true;
    /**
     * Must be true by onViewCreated for the first background load; CommonTitleFragment sets it in
     * onCreate.
     */
    protected boolean themeEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
        Logger.log(getLogTag(), "LifeCycle onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and status bar padding happen only while binding is null, so later calls
        // return the same root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            if (shouldPadStatusBar()) {
                // pad the root view so there is space at the top for the status bar
                getRootView().setPadding(0, DisplayUtils.getStatusBarHeight(), 0, 0);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstLoad) {
            if (themeEnabled) {
                // The background is requested before initView, so the load is already under way
                // while the subclass sets up its views.
                applyThemeBackground(binding.getRoot());
            }
            initView();
            firstLoad = false;
        }
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both a visible hint and not being hidden are required, so a hidden or off-page fragment
        // gets no onVisible on resume.
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The isResumed check leaves the paused case to onResume, so one show triggers onVisible
        // once.
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the fragment is resumed; isResumed leaves that case
        // to onResume.
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    /**
     * Called each time the fragment comes into view: on resume, when shown again after being
     * hidden, and when its pager page is selected.
     */
    public void onVisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Same listener as BaseActivity.updateTheme, but loaded through getAppContext and with 1 as
     * the last argument.
     */
    public void applyThemeBackground(View view) {
        ThemeBackgrounds.loadBackground(getAppContext(), new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                view.setBackgroundResource(R.drawable.wallpaper);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                view.setBackground(resource);
                return false;
            }
        }, 1);
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }


    /**
     * Falls back to AppContext.getContext() when the fragment is detached and getContext() returns null.
     */
    public Context getAppContext() {
        Context context = getContext();
        // For example, a fragment removed from its activity gets AppContext.getContext(), while an
        // attached one gets its activity's application context.
        return context == null ? AppContext.getContext() : context.getApplicationContext();
    }


    protected boolean shouldPadStatusBar() {
        return false;
    }

    /**
     * The view that gets the status bar padding when shouldPadStatusBar returns true; subclasses
     * may return a child such as a toolbar.
     */
    protected View getRootView() {
        return binding.getRoot();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return FragmentAnimations.DEFAULT_ANIMATOR;
    }

    @Override
    public void pop() {
        FragmentActivity activity = getActivity();
        // Inside PlayBannerActivity, pop runs the activity's back handling instead of the fragment
        // stack pop.
        if (activity != null && activity instanceof PlayBannerActivity) {
            activity.onBackPressed();
        } else {
            super.pop();
        }
    }

    /**
     * Prefers the activity's back handling; only a detached fragment falls back to pop().
     */
    protected void handleBackPress() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        } else {
            pop();
        }
    }

    @Subscribe
    public void onEvent(String msg) {
        if ("THEME_CHANGED_EVENT".equals(msg) && themeEnabled) {
            applyThemeBackground(binding.getRoot());
        }
    }
}
