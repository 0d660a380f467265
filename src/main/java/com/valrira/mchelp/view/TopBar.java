/*
 * A RelativeLayout subclass that adds only the constructor used when it is inflated from a layout.
 */
package com.valrira.mchelp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The title bar container; layouts put their title views inside it.
 */
public class TopBar extends RelativeLayout {

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
