/* Stand-in for MPAndroidChart, which no registry here serves: only what the detector screens call. */
package com.github.mikephil.charting.components;

/** A value axis; the left one's minimum and maximum bound the drawn line. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }

    private float axisMinimum = 0f;
    /**
     * These bounds are fixed defaults here, whereas MPAndroidChart computes unset axis bounds from
     * the data.
     */
    private float axisMaximum = 100f;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }
}
