package free.music.streaming.freemusic.tube.cloud.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;

/**
 * Holds a dialog themed by getLayoutId() (a style id) with getContentView() as its content, shown
 * at 85% of the screen width.
 */
public abstract class ScaledDialog {
    protected Dialog dialog;
    protected LayoutInflater inflater;
    protected DialogManager.OnResultListener listener;

    public ScaledDialog(Context context) {
        inflater = LayoutInflater.from(context);
        dialog = new AppCompatDialog(context, getLayoutId());
        dialog.setContentView(getContentView());
    }

    protected abstract View getContentView();

    protected abstract int getLayoutId();

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
        dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f),
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public ScaledDialog setResultListener(DialogManager.OnResultListener listener) {
        this.listener = listener;
        return this;
    }

    public ScaledDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }
}
