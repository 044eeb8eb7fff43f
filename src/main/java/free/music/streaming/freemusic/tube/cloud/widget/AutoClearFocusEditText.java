package free.music.streaming.freemusic.tube.cloud.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * EditText that gives up its focus when back is pressed while typing, and then lets the listener
 * handle that back press first.
 */
public class AutoClearFocusEditText extends AppCompatEditText {
    private OnBackPressedListener listener;

    public AutoClearFocusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
            if (listener != null && listener.onBackPressed()) {
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnBackPressedListener {
        /**
         * Returns true when the back press was consumed.
         */
        boolean onBackPressed();
    }
}
