/* Stand-in for MPAndroidChart, which no registry here serves: only what the detector screens call. */
package com.github.mikephil.charting.components;

/** The chart's description; the setting is kept, no text is drawn. */
public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
