/*
 * Base activity for data-bound screens. onCreate registers with EventBusHelper, sets the layout
 * through DataBindingUtil, sets up the window, runs the subclass's initView and, when
 * themeEnabled, loads the theme background. String events then drive a recreate on a language
 * change and a background reload on a theme change, and onDestroy unregisters.
 */
package free.music.streaming.freemusic.tube.cloud.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.common.event.EventBusHelper;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.settings.SettingsManager;
import free.music.streaming.freemusic.tube.cloud.theme.ThemeBackgrounds;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<T extends ViewDataBinding> extends SupportActivity {
    protected T binding;
    /**
     * Read at the end of onCreate and in onEvent; a subclass must set it before initView returns
     * for the first background load to happen.
     */
    protected boolean themeEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
        // binding is set before initWindow and initView, which subclasses use to reach their
        // views.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initWindow();
        initView();
        if (themeEnabled) {
            updateTheme(binding.getRoot());
        }
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    protected void initWindow() {
        //状态栏透明
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // From Lollipop on, the translucent flag set above is cleared again and the window draws
        // its own bar backgrounds with a transparent status bar, while the layout flags let
        // content extend under the status bar. Older versions keep the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource lookup of the activity goes through the context
        // SettingsManager.wrapContext returns; a recreate after a language event runs this again
        // on the new instance.
        super.attachBaseContext(SettingsManager.wrapContext(newBase));
    }

    public void updateTheme(View view) {
        // Both callbacks return false, so Glide also delivers the result to its target as usual;
        // on failure the view falls back to R.drawable.wallpaper.
        ThemeBackgrounds.loadBackground(getApplicationContext(), new RequestListener<Drawable>() {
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
        }, 2);
    }

    @Subscribe
    public void onEvent(String msg) {
        // The window animation is set first so the recreate uses that style; any exception from
        // either call is swallowed, and the activity stays as it is.
        if ("REFRESH_LANGUAGE_EVENT".equals(msg)) {
            try {
                getWindow().setWindowAnimations(R.style.RecreatePendingAnimation);
                recreate();
            } catch (Exception e) {
            }
        } else if ("THEME_CHANGED_EVENT".equals(msg) && themeEnabled) {
            updateTheme(binding.getRoot());
        }
    }

}
