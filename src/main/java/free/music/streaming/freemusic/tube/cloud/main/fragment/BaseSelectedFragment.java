/*
 * Base for fragments that show a toolbar with a back arrow over a list of items of type T.
 * onCreate enables the theme and creates an empty items list. initView then attaches navigation,
 * calls the subclass's loadData and only then setupListeners, so a subclass fills items before its
 * listeners are attached.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.os.Bundle;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.AddSelectedMusicBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectedFragment<T> extends BaseFragment<AddSelectedMusicBinding> implements View.OnClickListener {
    protected List<T> items;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        themeEnabled = true;
        items = new ArrayList<>();
    }

    @Override
    protected void initView() {

        setupNavigation();
        loadData();
        setupListeners();

    }

    @Override
    protected View getRootView() {
        return binding.toolbar;
    }

    protected void setToolbarTitle(String title) {
        binding.toolbar.setTitle(title);
    }

    private void setupNavigation() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    /**
     * Runs before setupListeners, and items is already a non-null empty list when this is called.
     */
    protected abstract void loadData();

    protected abstract void setupListeners();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like_manager;
    }

    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }
}
