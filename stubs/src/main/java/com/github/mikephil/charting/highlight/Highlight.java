/* Stand-in for MPAndroidChart, which no registry here serves: only what the detector screens call. */
package com.github.mikephil.charting.highlight;

/** A selected value; the stand-in chart selects none. */
public class Highlight {
}
