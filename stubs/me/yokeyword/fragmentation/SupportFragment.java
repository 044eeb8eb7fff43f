// Stand-in for Fragmentation's SupportFragment: start/pop on the fragment back stack, results, keyboard.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    private int resultCode;
    private Bundle result;

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public void loadRootFragment(int containerId, ISupportFragment fragment) {
        SupportActivity.loadRoot(getChildFragmentManager(), containerId, fragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> type) {
        return SupportActivity.find(getFragmentManager(), type);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> type) {
        return SupportActivity.find(getChildFragmentManager(), type);
    }

    /** Shows the fragment over this one, in the same container, on the back stack. */
    public void start(ISupportFragment fragment) {
        Fragment to = (Fragment) fragment;
        FragmentAnimator animator = to instanceof SupportFragment ? ((SupportFragment) to).onCreateFragmentAnimator() : null;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (animator != null) transaction.setCustomAnimations(animator.getEnter(), 0, 0, animator.getExit());
        String tag = to.getClass().getName();
        transaction.hide(this).add(getId(), to, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    public void startForResult(ISupportFragment fragment, int requestCode) {
        ((Fragment) fragment).setTargetFragment(this, requestCode);
        start(fragment);
    }

    /** Pops the back stack; a root fragment, kept off it here, is removed as Fragmentation pops its root. */
    public void pop() {
        if (!popStack() && getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    private boolean popStack() {
        FragmentManager manager = getFragmentManager();
        if (manager == null || manager.getBackStackEntryCount() == 0) return false;
        manager.popBackStack();
        return true;
    }

    /** The result the fragment that started this one gets when this one leaves the stack. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        result = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Back press on this (top) fragment: pops its stack; returns false when there is nothing to pop. */
    public boolean onBackPressed() {
        return popStack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Fragment target = getTargetFragment();
        if (isRemoving() && target instanceof SupportFragment) {
            ((SupportFragment) target).onFragmentResult(getTargetRequestCode(), resultCode, result);
        }
    }

    public void hideSoftInput() {
        View view = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (view == null) view = getView();
        if (view != null) keyboard(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftInput(final View view) {
        view.requestFocus();
        view.post(new Runnable() {
            @Override
            public void run() {
                keyboard(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private static InputMethodManager keyboard(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
