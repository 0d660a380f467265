/*
 * Scales pages down in a straight line with their distance from the centred page, never below
 * MIN_SCALE.
 */
package transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks the pages beside the centred one, for a pager whose side padding shows its neighbours.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // position counts from the pager's left edge, not its padding, so the offset from the
        // centred page (0 there, 1 for the next page) is worked out from the page itself.
        ViewPager pager = (ViewPager) page.getParent();
        int step = page.getWidth() + pager.getPageMargin();
        // Before layout the width and margin are 0, so the pager's own position is used.
        float offset = step == 0 ? position
                : (page.getLeft() - pager.getScrollX() - pager.getPaddingLeft()) / (float) step;
        // Examples: offset 0 gives 1, offset 0.5 gives 0.925, offset 1 gives 0.85, and offset 2
        // would give 0.7 but is held at 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(offset) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
