// Stand-in for WilliamChart's LineSet: labelled points and the line's colour, thickness and smoothing.
package com.db.chart.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class LineSet {
    private final List<String> labels = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();
    private int color = Color.BLACK;
    private float thickness = 4;
    private boolean smooth;

    public void addPoint(String label, float value) {
        labels.add(label);
        values.add(value);
    }

    /** Replaces the point values in order, keeping the labels. */
    public void updateValues(float[] newValues) {
        for (int i = 0; i < newValues.length && i < values.size(); i++) values.set(i, newValues[i]);
    }

    public LineSet setColor(int color) {
        this.color = color;
        return this;
    }

    public LineSet setThickness(float thickness) {
        this.thickness = thickness;
        return this;
    }

    public LineSet setSmooth(boolean smooth) {
        this.smooth = smooth;
        return this;
    }

    public int size() {
        return values.size();
    }

    public String getLabel(int index) {
        return labels.get(index);
    }

    public float getValue(int index) {
        return values.get(index);
    }

    public int getColor() {
        return color;
    }

    public float getThickness() {
        return thickness;
    }

    public boolean isSmooth() {
        return smooth;
    }
}
