// Stand-in for WilliamChart's LineChartView: draws its LineSets as lines over the value range, with axes and labels.
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer.LabelPosition;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends View {
    private final List<LineSet> sets = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean xAxis = true, yAxis = true, bordered;
    private LabelPosition xLabels = LabelPosition.OUTSIDE, yLabels = LabelPosition.OUTSIDE;
    private int labelsColor = Color.GRAY;
    private float spacing, min, max;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setXAxis(boolean show) {
        xAxis = show;
    }

    public void setYAxis(boolean show) {
        yAxis = show;
    }

    public void setXLabels(LabelPosition position) {
        xLabels = position;
    }

    public void setYLabels(LabelPosition position) {
        yLabels = position;
    }

    public void setFontSize(int size) {
        paint.setTextSize(size);
    }

    public void setAxisLabelsSpacing(float spacing) {
        this.spacing = spacing;
    }

    public void setAxisBorderValues(float minValue, float maxValue) {
        min = minValue;
        max = maxValue;
        bordered = true;
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    public void addData(LineSet set) {
        sets.add(set);
    }

    public void show() {
        invalidate();
    }

    public void notifyDataUpdate() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float low = bordered ? min : Float.MAX_VALUE, high = bordered ? max : -Float.MAX_VALUE;
        for (LineSet set : sets) {
            for (int i = 0; i < set.size() && !bordered; i++) {
                low = Math.min(low, set.getValue(i));
                high = Math.max(high, set.getValue(i));
            }
        }
        if (!(low < high)) {
            low -= 1;
            high += 1;
        }
        String lowText = String.valueOf((int) low), highText = String.valueOf((int) high);
        float textHeight = paint.getTextSize(), pad = textHeight / 2;
        float left = getPaddingLeft() + pad + (yLabels == LabelPosition.NONE ? 0
                : Math.max(paint.measureText(lowText), paint.measureText(highText)) + spacing);
        float top = getPaddingTop() + pad, right = getWidth() - getPaddingRight() - pad;
        float bottom = getHeight() - getPaddingBottom() - pad - (xLabels == LabelPosition.NONE ? 0 : textHeight + spacing);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(labelsColor);
        paint.setStrokeWidth(1);
        if (xAxis) canvas.drawLine(left, bottom, right, bottom, paint);
        if (yAxis) canvas.drawLine(left, top, left, bottom, paint);
        if (yLabels != LabelPosition.NONE) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(highText, left - spacing, top + textHeight / 2, paint);
            canvas.drawText(lowText, left - spacing, bottom, paint);
        }
        for (LineSet set : sets) {
            int n = set.size();
            float step = n > 1 ? (right - left) / (n - 1) : 0, lastX = 0, lastY = 0;
            path.reset();
            for (int i = 0; i < n; i++) {
                float x = n > 1 ? left + i * step : (left + right) / 2;
                float y = bottom - (set.getValue(i) - low) / (high - low) * (bottom - top);
                if (i == 0) path.moveTo(x, y);
                else if (set.isSmooth()) path.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
                else path.lineTo(x, y);
                lastX = x;
                lastY = y;
                if (xLabels != LabelPosition.NONE) {
                    paint.setColor(labelsColor);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getLabel(i), x, bottom + spacing + textHeight, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getThickness());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
