package free.music.streaming.freemusic.tube.cloud.base;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Dialog built from getLayoutId() and handed to initViews once. onCancel() runs before every show,
 * so subclasses can set up the views for that showing.
 */
public abstract class QuitDialog extends AppCompatDialog implements View.OnClickListener {

    public QuitDialog(Context context) {
        super(context, R.style.QuitDialog);
        View root = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(root);
        initViews(root);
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
