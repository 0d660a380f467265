/*
 * Sets a TextView's text, wrapping it in a SpannableString carrying one span when a span is given.
 */
package utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Sets a text with one span over [start, end).
 */
public class SpanUtil {

    /**
     * A null span sets the plain text.
     */
    public static void setSpanText(TextView textView, CharSequence text, Object span, int start, int end) {
        if (span == null) {
            textView.setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Exclusive on both sides, so text inserted at start or end doesn't take the span; start
        // and end must lie within the text.
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
