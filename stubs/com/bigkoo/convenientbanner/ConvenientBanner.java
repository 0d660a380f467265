// Small stand-in for the ConvenientBanner library, written from this app's callers: a ViewPager of
// pages made by a BannerHolderCreator, a row of indicator dots, and a Handler timer that turns pages.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import bannerholder.BannerHolder;
import bannerholder.BannerHolderCreator;
import bannerlistener.OnBannerItemClickListener;

/**
 * Touching the banner doesn't pause turning in this stub, unlike the library, which stops turning
 * on touch down and starts again on release.
 */
public class ConvenientBanner extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final BannerPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> data = new ArrayList<>();
    private int[] indicatorIds;
    private OnBannerItemClickListener itemClickListener;
    private boolean canLoop = true;
    private boolean turning;
    private long turningTime;

    /**
     * Looping happens only here, when the timer jumps from the last page back to the first, so a
     * swipe can't go past the last page. The library's looping pager lets the user swipe round
     * without end.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            int next = viewPager.getCurrentItem() + 1;
            if (next >= count) {
                if (!canLoop) {
                    stopTurning();
                    return;
                }
                next = 0;
            }
            if (count > 0) {
                viewPager.setCurrentItem(next);
            }
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(10);
        indicator.setLayoutParams(params);
        addView(indicator);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /** One page per item: the view comes from creator.createView().createView(context), filled by bindView. */
    public <T> ConvenientBanner setPages(BannerHolderCreator creator, List<T> data) {
        this.data = data;
        viewPager.setAdapter(new BannerAdapter(creator));
        buildIndicator();
        return this;
    }

    /** Turns to the next page every ms milliseconds. */
    public ConvenientBanner startTurning(long ms) {
        turningTime = ms;
        turning = true;
        handler.removeCallbacks(turnTask);
        handler.postDelayed(turnTask, ms);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    /** Two drawables: [not selected, selected]. */
    public ConvenientBanner setPageIndicator(int[] drawableIds) {
        indicatorIds = drawableIds;
        buildIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.removeRule(ALIGN_PARENT_LEFT);
        params.removeRule(ALIGN_PARENT_RIGHT);
        params.removeRule(CENTER_HORIZONTAL);
        if (align == PageIndicatorAlign.ALIGN_PARENT_LEFT) {
            params.addRule(ALIGN_PARENT_LEFT);
        } else if (align == PageIndicatorAlign.ALIGN_PARENT_RIGHT) {
            params.addRule(ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(CENTER_HORIZONTAL);
        }
        indicator.setLayoutParams(params);
        return this;
    }

    /** When looping, turning wraps from the last page to the first; otherwise it stops at the last. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Whether the user may swipe pages. */
    public ConvenientBanner setManualPageable(boolean manualPageable) {
        viewPager.pageable = manualPageable;
        return this;
    }

    public void setOnItemClickListener(OnBannerItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            startTurning(turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            indicator.addView(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicatorIds == null) {
            return;
        }
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(i == current ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {
        private final BannerHolderCreator creator;

        BannerAdapter(BannerHolderCreator creator) {
            this.creator = creator;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            BannerHolder holder = creator.createView();
            View view = holder.createView(getContext());
            holder.bindView(getContext(), position, data.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private static class BannerPager extends ViewPager {
        boolean pageable = true;

        BannerPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return pageable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return pageable && super.onTouchEvent(ev);
        }
    }
}
