package free.music.streaming.freemusic.tube.cloud.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Floating like button. A tap goes to the button listener, or brings the button back after hide()
 * tucked it half under the screen edge. It can be dragged; dropped on the close layout it goes away
 * for good and canShow() turns false.
 */
public class FloatLikeView extends AppCompatImageView {
    private final int touchSlop;
    private FrameLayout closeLayout;
    private View.OnClickListener btnClickListener;
    private boolean hidden;
    private boolean closed;
    private boolean dragging;
    private float downX, downY;

    public FloatLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setImageResource(R.drawable.ic_file_like);
    }

    public boolean canShow() {
        return !closed;
    }

    public void setCloseLayout(FrameLayout closeLayout) {
        this.closeLayout = closeLayout;
    }

    public void setOnBtnClickListener(View.OnClickListener listener) {
        btnClickListener = listener;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void hide() {
        hidden = true;
        animate().translationX(getWidth() / 2f).translationY(0).alpha(0.5f).setDuration(200);
    }

    private void show() {
        hidden = false;
        animate().translationX(0).translationY(0).alpha(1f).setDuration(200);
    }

    public void release() {
        animate().cancel();
        closeLayout = null;
        btnClickListener = null;
    }

    private boolean isOverCloseLayout() {
        if (closeLayout == null || !closeLayout.isShown()) {
            return false;
        }
        Rect close = new Rect();
        Rect self = new Rect();
        closeLayout.getGlobalVisibleRect(close);
        getGlobalVisibleRect(self);
        return close.contains(self.centerX(), self.centerY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - downX, y = event.getRawY() - downY;
                if (dragging || Math.hypot(x - getTranslationX(), y - getTranslationY()) > touchSlop) {
                    dragging = true;
                    setTranslationX(x);
                    setTranslationY(y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (isOverCloseLayout()) {
                        closed = true;
                        setVisibility(View.INVISIBLE);
                    }
                    show();
                } else if (hidden) {
                    show();
                } else if (btnClickListener != null) {
                    btnClickListener.onClick(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                show();
                break;
        }
        return true;
    }
}
