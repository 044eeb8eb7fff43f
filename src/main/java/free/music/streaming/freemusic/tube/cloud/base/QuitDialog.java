package free.music.streaming.freemusic.tube.cloud.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Dialog built from getLayoutId() and handed to initViews once. onCancel() runs before every show,
 * so subclasses can set up the views for that showing. Outside an activity it shows as an overlay.
 */
public abstract class QuitDialog extends AppCompatDialog implements View.OnClickListener {

    public QuitDialog(Context context) {
        super(context, R.style.QuitDialog);
        View root = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(root);
        initViews(root);
        if (!(context instanceof Activity)) {
            getWindow().setType(Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View root);

    public void onCancel() {
    }

    @Override
    public void show() {
        onCancel();
        super.show();
    }
}
