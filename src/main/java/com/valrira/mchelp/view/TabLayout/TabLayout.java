/*
 * Extends the design library TabLayout. The setters only store values, and addTab applies them to
 * each tab as it is added, so they must be called before tabs are added or a pager is set. Tab
 * views are reached as children of the layout's first child, the strip that holds one view per
 * tab.
 */
package com.valrira.mchelp.view.TabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The design TabLayout with a few settings applied to every tab as it is added (also the tabs
 * rebuilt from a pager adapter): a custom tab view, a minimum tab width and the text gravity.
 */
public class TabLayout extends android.support.design.widget.TabLayout {
    private int tabMinWidthPx;
    /**
     * -1 means no gravity was set, and the tab text keeps its default.
     */
    private int textGravity = -1;
    /**
     * 0 means no custom layout.
     */
    private int customViewId;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true: the indicator is only as wide as the tab's text. */
    public void setIndicatorAutoFitText(boolean autoFit) {
        setTabIndicatorFullWidth(!autoFit);
    }

    public void setNoDivider(boolean noDivider) {
        // Only true has an effect; false leaves the strip's dividers as they are.
        if (noDivider) {
            ((LinearLayout) getChildAt(0)).setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
    }

    /** Minimum width of each tab, in dp. */
    public void setRequestedTabMinWidth(int dp) {
        // Rounds to the nearest pixel: 41 dp at density 1.5 is 61.5, plus 0.5 is 62.0, truncated
        // to 62.
        tabMinWidthPx = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setGravityForText(int gravity) {
        textGravity = gravity;
    }

    /** Each tab shows a view inflated from this layout; its android:id/text1 shows the title. */
    public void setMyCustomViewId(int layoutId) {
        customViewId = layoutId;
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        // A tab that already has a custom view keeps it.
        if (customViewId != 0 && tab.getCustomView() == null) {
            tab.setCustomView(customViewId);
        }
        super.addTab(tab, position, setSelected);
        // Read after super.addTab, which gives the tab its position and adds its view at that
        // index in the strip.
        View tabView = ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
        if (tabMinWidthPx > 0) {
            tabView.setMinimumWidth(tabMinWidthPx);
        }
        if (textGravity != -1) {
            ((LinearLayout) tabView).setGravity(textGravity);
            View custom = tab.getCustomView();
            if (custom != null) {
                View text = custom.findViewById(android.R.id.text1);
                if (text instanceof TextView) {
                    ((TextView) text).setGravity(textGravity);
                }
            } else {
                // Without a custom view, the tab's own text child is found by type among the tab
                // view's children.
                ViewGroup group = (ViewGroup) tabView;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof TextView) {
                        ((TextView) group.getChildAt(i)).setGravity(textGravity);
                    }
                }
            }
        }
    }
}
