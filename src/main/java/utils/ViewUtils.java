/*
 * Measures a view with no size limit to get the width its content wants.
 */
package utils;

import android.view.View;

/**
 * View measuring.
 */
public class ViewUtils {

    /**
     * The width the view wants for its content, measured even before it is laid out.
     */
    public static int getWidth(View view) {
        // UNSPECIFIED with size 0 puts no limit on the view; measuring here replaces whatever
        // measured size the last layout pass left.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
