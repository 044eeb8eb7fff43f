package free.music.streaming.freemusic.tube.cloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Column of index letters. Touching or sliding over a letter chooses it and tells the listener;
 * the chosen letter is drawn in the accent colour.
 */
public class SideBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor;
    private final int chosenColor;
    private String[] index = new String[0];
    private String chosen;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = ContextCompat.getColor(context, R.color.white_56p_color);
        chosenColor = ContextCompat.getColor(context, R.color.colorAccent);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndex(String[] index) {
        this.index = index;
        invalidate();
    }

    public void setChooseText(String text) {
        chosen = text;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (index.length == 0) {
            return;
        }
        float cell = (float) getHeight() / index.length;
        for (int i = 0; i < index.length; i++) {
            paint.setColor(TextUtils.equals(index[i], chosen) ? chosenColor : normalColor);
            canvas.drawText(index[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (index.length > 0 && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            int i = Math.max(0, Math.min(index.length - 1, (int) (event.getY() * index.length / getHeight())));
            if (!TextUtils.equals(index[i], chosen)) {
                setChooseText(index[i]);
                if (listener != null) {
                    listener.scrollToLetter(index[i]);
                }
            }
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void scrollToLetter(String letter);
    }
}
