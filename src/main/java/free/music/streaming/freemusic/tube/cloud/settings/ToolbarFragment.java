package free.music.streaming.freemusic.tube.cloud.settings;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;

/**
 * A settings page on the theme background under its own toolbar, whose back arrow leaves it.
 */
abstract class ToolbarFragment<T extends ViewDataBinding> extends BaseFragment<T> {

    protected abstract Toolbar getToolbar();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled = true;
    }

    @Override
    protected void initView() {
        getToolbar().setNavigationOnClickListener(v -> handleBackPress());
    }

    @Override
    protected View getRootView() {
        return getToolbar();
    }

    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }
}
