/* Stand-in for SpeedView, which no registry here serves: only what the detector screens call. */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

/** Blue dial, orange pointer. */
public class PointerSpeedometer extends Speedometer {
    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFF4F79BD, 0xFFFF6D00);
    }
}
