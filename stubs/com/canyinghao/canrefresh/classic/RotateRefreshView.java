// Small stand-in for the CanRefreshLayout library's RotateRefreshView, written from this app's callers:
// a plain footer view showing "加载更多".
package com.canyinghao.canrefresh.classic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RotateRefreshView extends FrameLayout {

    /**
     * Nothing turns or changes while loading here, unlike the library's view.
     */
    public RotateRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setText("加载更多");
        text.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
