/*
 * Adds no behaviour to TextView beyond the two-argument constructor that layout inflation uses.
 */
package com.valrira.mchelp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows icon glyphs given as its text.
 */
public class IconTextView extends TextView {

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
