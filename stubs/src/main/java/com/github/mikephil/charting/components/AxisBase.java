/* Stand-in for MPAndroidChart, which no registry here serves: only what the detector screens call. */
package com.github.mikephil.charting.components;

/** Settings shared by XAxis and YAxis; kept only, as no axis labels or grid are drawn. */
public abstract class AxisBase {
    private boolean enabled = true;
    private int textColor;
    private boolean drawGridLines = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }
}
