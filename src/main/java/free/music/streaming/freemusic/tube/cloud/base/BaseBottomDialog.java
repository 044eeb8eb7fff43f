/*
 * Base bottom sheet fragment for data-bound content. onCreateView inflates the layout,
 * onViewCreated calls initView, and onCreateDialog supplies a sheet dialog that sits at the top of
 * the screen and cannot be swiped away. show adds the fragment once per manager, tagged with its
 * class name.
 */
package free.music.streaming.freemusic.tube.cloud.base;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBottomDialog<T extends ViewDataBinding> extends BottomSheetDialogFragment {
    protected T binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container; the dialog places the returned root in the sheet.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TopGravityBottomSheetDialog(getContext(), getTheme());
    }

    /**
     * Commits with state loss allowed, so a show after the host has saved its state still goes
     * through; an IllegalStateException from the manager is caught and nothing is shown.
     */
    public void show(FragmentManager manager) {
        try {
            // 立即执行之前提交但尚未执行的事务
            manager.executePendingTransactions();
            if (!isAdded()) { // 避免重复添加
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, getClass().getName());
                transaction.commitAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
        }
    }


    /**
     * 更改弹窗展示，底部-->top
     */
    private static class TopGravityBottomSheetDialog extends BottomSheetDialog {
        public TopGravityBottomSheetDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void setContentView(View view) {
            // super.setContentView must run first, because it puts the view inside the sheet
            // container whose behavior and layout params are changed below.
            super.setContentView(view);
            View parent = (View) view.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
            // With hiding off, dragging the sheet down cannot dismiss it.
            behavior.setHideable(false);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            parent.setLayoutParams(params);
        }
    }
}
