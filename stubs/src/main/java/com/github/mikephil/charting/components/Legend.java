/* Stand-in for MPAndroidChart, which no registry here serves: only what the detector screens call. */
package com.github.mikephil.charting.components;

/** The chart's legend; its settings are kept, no legend is drawn. */
public class Legend {
    public enum LegendForm { LINE }

    /**
     * MPAndroidChart's legend defaults to SQUARE, a form this enum lacks.
     */
    private LegendForm form = LegendForm.LINE;
    private int textColor;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
