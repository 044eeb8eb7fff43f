package free.music.streaming.freemusic.tube.cloud.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Floating like button (id like_float_btn). A tap goes to the button listener, or brings the
 * button back after hide() tucked it half under the edge. It can be dragged; dropped on the close
 * layout it goes away for good and canShow() turns false.
 */
public class FloatLikeView extends FrameLayout implements View.OnTouchListener {
    private final ImageView button;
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
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        button = new ImageView(context);
        button.setId(R.id.like_float_btn);
        button.setImageResource(R.drawable.ic_file_like);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        button.setOnTouchListener(this);
        addView(button, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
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
        button.animate().translationX(button.getWidth() / 2f).translationY(0).alpha(0.5f).setDuration(200);
    }

    private void show() {
        hidden = false;
        button.animate().translationX(0).translationY(0).alpha(1f).setDuration(200);
    }

    public void release() {
        button.animate().cancel();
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
        button.getGlobalVisibleRect(self);
        return close.contains(self.centerX(), self.centerY());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX() - button.getTranslationX();
                downY = event.getRawY() - button.getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                if (dragging || Math.hypot(dx - button.getTranslationX(), dy - button.getTranslationY()) > touchSlop) {
                    dragging = true;
                    button.setTranslationX(dx);
                    button.setTranslationY(dy);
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
                    btnClickListener.onClick(button);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                show();
                break;
        }
        return true;
    }
}
