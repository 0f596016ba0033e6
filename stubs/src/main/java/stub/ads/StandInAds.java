/*
 * Imitates interstitial and banner ads with no network: the static fill flag decides both whether
 * Interstitial.load reports success and whether Banner.load turns the view into a grey strip 50
 * density-independent pixels tall.
 */
package stub.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad networks, which cannot be reached here and are not rebuilt. It serves no
 * ad unless a test sets {@link #fill}; a served ad is a plain blank placeholder.
 */
public final class StandInAds {

    /** Whether ads are served. Only a test's own call sets it. */
    public static boolean fill = false;

    private StandInAds() {
    }

    /** A full-screen ad that can be loaded, then shown until the user closes it. */
    public static class Interstitial {

        /** Returns whether an ad was loaded. */
        public boolean load(Context context) {
            return fill;
        }

        /** Shows the blank ad; onClosed runs when it is closed. */
        public void show(Activity activity, final Runnable onClosed) {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(new View(activity));
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    onClosed.run();
                }
            });
            dialog.show();
        }
    }

    /** A banner view; a loaded one is a grey strip. */
    public static class Banner extends View {

        public Banner(Context context) {
            super(context);
        }

        public void load() {
            if (fill) {
                setBackgroundColor(Color.LTGRAY);
                setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
            }
        }

        /** As tall as its content: nothing until loaded. */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }
    }
}
