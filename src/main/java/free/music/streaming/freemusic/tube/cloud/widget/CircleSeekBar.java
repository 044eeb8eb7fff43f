package free.music.streaming.freemusic.tube.cloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Round dial: progress runs clockwise from the top; touching or dragging sets it by angle.
 */
public class CircleSeekBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float thumbRadius;
    private int max = 100;
    private int cur;
    private OnCircleSeekBarChangeListener listener;

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(4 * density);
        track.setColor(ContextCompat.getColor(context, R.color.white_30p_color));
        progress.set(track);
        progress.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        thumb.setColor(0xFFFFFFFF);
    }

    public void setMaxProcess(int max) {
        this.max = max;
        invalidate();
    }

    public void setCurProcess(int cur) {
        this.cur = Math.max(0, Math.min(cur, max));
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnCircleSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - thumbRadius;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawOval(oval, track);
        float sweep = max > 0 ? 360f * cur / max : 0;
        canvas.drawArc(oval, -90, sweep, false, progress);
        double angle = Math.toRadians(sweep - 90);
        canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), thumbRadius, thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            double degrees = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
            setCurProcess((int) Math.round((degrees < 0 ? degrees + 360 : degrees) / 360 * max));
            if (listener != null) {
                listener.onProgressChanged(this, cur);
            }
        }
        return true;
    }

    public interface OnCircleSeekBarChangeListener {
        void onProgressChanged(CircleSeekBar seekbar, int progress);
    }
}
