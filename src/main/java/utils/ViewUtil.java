/*
 * Measures the current text on one line with the view's own paint, ignoring padding and wrapping,
 * and truncates the float width to an int.
 */
package utils;

import android.widget.TextView;

/**
 * Text measuring.
 */
public class ViewUtil {

    /**
     * Width in px of the TextView's text drawn with its own paint.
     */
    public static int getTextWidth(TextView textView) {
        return (int) textView.getPaint().measureText(textView.getText().toString());
    }
}
