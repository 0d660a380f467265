/*
 * Scales between dp and px by the display density, rounding each result to the nearest int.
 */
package utils;

import android.content.Context;

/**
 * Converts between dp and px with the screen density.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values: 7 dp at density 1.5 is 10.5, plus 0.5
        // is 11.0, cast to 11.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
