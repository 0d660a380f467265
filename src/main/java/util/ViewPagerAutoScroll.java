/*
 * Swaps the private scroller inside a ViewPager, found by reflection, for one with ViewPager's
 * easing. The new scroller ignores the requested duration and always uses a fixed one.
 */
package util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * Sets how long a ViewPager's animated page changes (taps, setCurrentItem(i, true)) take. It
 * starts no timer; the pages change only when asked.
 */
public class ViewPagerAutoScroll {

    /**
     * ViewPager's own easing curve.
     */
    private static final Interpolator INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            // Eases out fast: at t = 0.5, t becomes -0.5, its fifth power is -0.03125, and the
            // result is 0.96875, so most of the distance is covered in the first half.
            return t * t * t * t * t + 1.0f;
        }
    };

    public static void startAutoScroll(ViewPager viewPager, int durationMs) {
        try {
            // Reflection needs the library to keep a private field with this name. If the field is
            // absent, the exception is caught below.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new FixedDurationScroller(viewPager.getContext(), durationMs));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The pager keeps its default duration.
        }
    }

    /**
     * A Scroller whose scrolls all last the same time.
     */
    public static class FixedDurationScroller extends Scroller {
        public int duration;

        public FixedDurationScroller(Context context, int duration) {
            super(context, INTERPOLATOR);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
