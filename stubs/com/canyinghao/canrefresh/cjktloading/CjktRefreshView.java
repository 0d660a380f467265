// Small stand-in for the CanRefreshLayout library's CjktRefreshView, written from this app's callers:
// a plain header view showing "下拉刷新".
package com.canyinghao.canrefresh.cjktloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CjktRefreshView extends FrameLayout {

    /**
     * The text stays the same whatever the pull or refresh state, unlike the library's view.
     */
    public CjktRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView text = new TextView(context);
        text.setText("下拉刷新");
        text.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
