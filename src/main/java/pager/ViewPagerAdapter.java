/*
 * Adapts a list of views for a ViewPager. Each page's key object is the view itself, which is
 * added to the pager on instantiate and removed on destroy.
 */
package pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows the given views as pages. The list is read directly, so refill it and set the adapter
 * again to change the pages.
 */
public class ViewPagerAdapter<V extends View> extends PagerAdapter {
    public List<V> views;

    public ViewPagerAdapter(List<V> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        V view = views.get(position);
        // A view can have only one parent, so the same view cannot back two pages at once; addView
        // would throw.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
