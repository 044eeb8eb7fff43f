package free.music.streaming.freemusic.tube.cloud.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Vertical number picker: the values 0..max scroll past a middle line, drawn in the accent
 * colour; dragging scrolls, and a release settles on the nearest value.
 */
public class WheelView extends View {
    private static final int VISIBLE = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor;
    private final int selectedColor;
    private int max = 59;
    private float offset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = ContextCompat.getColor(context, R.color.white_50p_color);
        selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxValue(int max) {
        this.max = max;
        setValue(Math.min(getValue(), max));
    }

    public void setValue(int value) {
        offset = value;
        invalidate();
    }

    public int getValue() {
        return Math.round(offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (paint.getTextSize() * 2 * VISIBLE);
        setMeasuredDimension(resolveSize((int) (paint.getTextSize() * 3), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float item = (float) getHeight() / VISIBLE;
        float center = getHeight() / 2f;
        int first = (int) Math.floor(offset) - VISIBLE / 2 - 1;
        for (int i = first; i <= first + VISIBLE + 2; i++) {
            if (i < 0 || i > max) {
                continue;
            }
            float y = center + (i - offset) * item;
            paint.setColor(i == Math.round(offset) ? selectedColor : normalColor);
            canvas.drawText(String.format("%02d", i), getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(max, offset + (lastY - event.getY()) * VISIBLE / getHeight()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = Math.round(offset);
                invalidate();
                break;
        }
        return true;
    }
}
