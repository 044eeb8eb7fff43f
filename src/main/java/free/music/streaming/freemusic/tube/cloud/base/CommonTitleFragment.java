/*
 * Fragment with a toolbar that hosts another fragment. newArguments stores the child class and a
 * title resource id, and initView reads them back, sets the title and loads a new instance of that
 * class into R.id.fragment as its root. The navigation button pops, the theme background is
 * enabled, and the status bar padding goes on the toolbar.
 */
package free.music.streaming.freemusic.tube.cloud.base;

import android.os.Bundle;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.FragmentToolbarBinding;

import me.yokeyword.fragmentation.ISupportFragment;

public class CommonTitleFragment extends BaseFragment<FragmentToolbarBinding> {
    public static Bundle newArguments(Class<? extends BaseFragment> fragment, int title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FRAGMENT_OPEN", fragment);
        bundle.putInt("FRAGMENT_TITLE", title);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled = true;
    }

    @Override
    protected void initView() {
        initArguments();
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_title;
    }

    @Override
    protected View getRootView() {
        // Returned so the status bar padding lands on the toolbar rather than on the whole layout.
        return binding.toolbar;
    }

    protected void setToolbarTitle(int title) {
        binding.toolbar.setTitle(title);
    }

    private void initArguments() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                Class<?> fragment = (Class<?>) bundle.
                        getSerializable("FRAGMENT_OPEN");
                setToolbarTitle(bundle.getInt("FRAGMENT_TITLE"));
                // newInstance needs an accessible no-argument constructor; instantiation or cast
                // failures are printed and leave the title set but no child loaded.
                loadRootFragment(R.id.fragment, (ISupportFragment) fragment.newInstance());
            }
        } catch (java.lang.InstantiationException | IllegalAccessException | ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }
}
