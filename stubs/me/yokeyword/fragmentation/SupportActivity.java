// Stand-in for Fragmentation's SupportActivity: root fragments and back presses over the fragment back stacks.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment fragment) {
        loadRoot(getSupportFragmentManager(), containerId, fragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> type) {
        return find(getSupportFragmentManager(), type);
    }

    /** The top visible fragment (deepest first) may consume the press; else the nearest back stack pops; else finish. */
    @Override
    public void onBackPressed() {
        if (!back(getSupportFragmentManager())) super.onBackPressed();
    }

    static void loadRoot(FragmentManager manager, int containerId, ISupportFragment fragment) {
        manager.beginTransaction().replace(containerId, (Fragment) fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    static <T> T find(FragmentManager manager, Class<T> type) {
        if (manager != null) for (Fragment f : manager.getFragments()) if (f != null && f.getClass() == type) return (T) f;
        return null;
    }

    private static boolean back(FragmentManager manager) {
        for (int i = manager.getFragments().size() - 1; i >= 0; i--) {
            Fragment f = manager.getFragments().get(i);
            if (f != null && f.isVisible() && f.getUserVisibleHint()) {
                if (back(f.getChildFragmentManager()) || f instanceof SupportFragment && ((SupportFragment) f).onBackPressed()) {
                    return true;
                }
                break;
            }
        }
        if (manager.getBackStackEntryCount() == 0) return false;
        manager.popBackStack();
        return true;
    }
}
