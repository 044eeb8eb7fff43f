package free.music.streaming.freemusic.tube.cloud.base.recyclerview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

/**
 * Section headers named by getHeaderTag: one above the first row of each section, and the current
 * one pinned at the top, pushed up by the next. The listener hears when the pinned tag changes.
 */
public abstract class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int height;
    private String currentTag;
    private OnHeaderChangeListener listener;

    public StickyHeaderDecoration() {
        background.setColor(0xFF1A1F2B);
        text.setColor(Color.WHITE);
    }

    public abstract String getHeaderTag(int position);

    public void setOnHeaderChangeListener(OnHeaderChangeListener listener) {
        this.listener = listener;
    }

    private boolean isFirstInSection(int position) {
        return position == 0 || !TextUtils.equals(getHeaderTag(position), getHeaderTag(position - 1));
    }

    private void measure(RecyclerView parent) {
        if (height == 0) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, parent.getResources().getDisplayMetrics());
            text.setTextSize(height * 0.4f);
        }
    }

    private void drawHeader(Canvas c, RecyclerView parent, String tag, int bottom) {
        c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, background);
        if (tag != null) {
            c.drawText(tag, parent.getPaddingLeft() + height / 2f, bottom - (height - text.getTextSize()) / 2f - text.descent() / 2, text);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        measure(parent);
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, position != RecyclerView.NO_POSITION && isFirstInSection(position) ? height : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
                drawHeader(c, parent, getHeaderTag(position), child.getTop());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        String tag = getHeaderTag(first);
        int bottom = parent.getPaddingTop() + height;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
                bottom = Math.min(bottom, child.getTop() - height);
                break;
            }
        }
        drawHeader(c, parent, tag, bottom);
        if (!TextUtils.equals(tag, currentTag)) {
            currentTag = tag;
            if (listener != null) {
                listener.onHeaderChanged(tag);
            }
        }
    }

    public interface OnHeaderChangeListener {
        void onHeaderChanged(String tag);
    }
}
