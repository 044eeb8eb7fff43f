/*
 * Dialog that asks for a new playlist name. getContentView builds a view with a text field and OK
 * and cancel buttons, and the constructor asks for the soft keyboard to show. OK passes the typed
 * text to the listener inherited from ScaledDialog and then closes the dialog. Pressing done on
 * the keyboard goes through the same OK click.
 */
package free.music.streaming.freemusic.tube.cloud.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.ScaledDialog;

public class CreatePlaylistDialog extends ScaledDialog implements View.OnClickListener {

    private AppCompatEditText input;
    private TextView okButton;

    @Override
    protected View getContentView() {
        View contentView = inflater.inflate(R.layout.dialog_add_playlist, null);
        input = (AppCompatEditText) contentView.findViewById(R.id.create_playlist_et);
        okButton = contentView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is what the Enter key sends, so both Enter and the done action submit
                // the name.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_NULL) {
                    // performClick routes through onClick, so the submit logic lives in one place.
                    okButton.performClick();
                    return true;
                }
                return false;
            }
        });
        return contentView;
    }

    public CreatePlaylistDialog(Context context) {
        super(context);
        // Asks for the keyboard to show when the dialog opens, so the name field can be typed into
        // at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.style.QuitDialog;
    }

    @Override
    public void show(Activity context) {
        super.show(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Hides the keyboard before the dialog closes on cancel.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                dismiss();
                break;
            case R.id.btn_ok:
                if (listener!=null) {
                    // The text is passed exactly as typed, including an empty string.
                    listener.onResult(input.getText().toString());
                }
                // Closes the dialog even when no listener is set.
                dismiss();
                break;
        }
    }
}
