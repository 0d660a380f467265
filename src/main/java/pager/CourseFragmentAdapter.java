/*
 * Pages fragments in a ViewPager from two parallel lists. They must stay the same length, since
 * the count comes from fragments and titles are read by index.
 */
package pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment, titled from the parallel titles list. Both lists are read directly:
 * the callers change them in place and then notify (or set the adapter again).
 */
public class CourseFragmentAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public CourseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * FragmentPagerAdapter finds an added fragment again by this id, so each fragment object has
     * its own: a new fragment at an old position is then shown instead of the old one.
     */
    @Override
    public long getItemId(int position) {
        // The id goes into the tag FragmentPagerAdapter gives each fragment, so equal ids would
        // reattach the fragment stored under that tag.
        return System.identityHashCode(fragments.get(position));
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, since pages may be inserted or replaced.
     */
    @Override
    public int getItemPosition(Object object) {
        // Costs a full rebuild of every loaded page on each notifyDataSetChanged, even when
        // nothing moved.
        return POSITION_NONE;
    }
}
