/*
 * ViewPager asks getItem for new pages, and getItem hands that to the subclass's createFragment.
 * instantiateItem and destroyItem record which fragment currently backs each position, so
 * getFragment can return it.
 */
package com.calrilio.piqiu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.calrilio.piqiu.base.BaseFragment;

/**
 * Fragment pager whose pages come from createFragment and whose live pages can be looked up by
 * position.
 */
public abstract class FragmentTabAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments = new SparseArray<>();

    public FragmentTabAdapter(FragmentManager fragmentMgr) {
        super(fragmentMgr);
    }

    protected abstract BaseFragment createFragment(int pos);

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment the FragmentManager already holds instead of
        // calling getItem, so recording it here covers both new and restored pages.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The live page at this position, or null.
     */
    public Fragment getFragment(int position) {
        // Returns null for a position never instantiated or already destroyed, such as a page
        // beyond the pager's offscreen limit.
        return fragments.get(position);
    }
}
