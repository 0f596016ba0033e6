/* Stand-in for SpeedView, which no registry here serves: only what the detector screens call. */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

/** Dark dial, gold pointer. */
public class AwesomeSpeedometer extends Speedometer {
    public AwesomeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFF37474F, 0xFFD4AF37);
    }
}
