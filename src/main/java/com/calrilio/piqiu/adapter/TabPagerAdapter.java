/*
 * Builds each tab's fragment by reflection from a list of FragmentPageBean entries, sets the
 * entry's bundle as its arguments, and takes tab titles from the same list. Positions are reduced
 * modulo the list size, so with 3 tabs position 4 maps to entry 1.
 */
package com.calrilio.piqiu.adapter;

import android.support.v4.app.FragmentManager;

import com.calrilio.piqiu.base.BaseFragment;
import com.calrilio.piqiu.base.FragmentPageBean;

import java.util.List;

public class TabPagerAdapter extends FragmentTabAdapter {

    private List<FragmentPageBean> tabs = null;

    public TabPagerAdapter(FragmentManager fragmentMgr, List<FragmentPageBean> pagers) {
        super(fragmentMgr);
        tabs = pagers;
        // A null or empty list is rejected here because getTabIndex divides by the list size.
        if (tabs == null || tabs.size() <= 0) {
            throw new RuntimeException("failed to initialize by 'tabs' is null");
        }
    }

    private int getTabIndex(int index) {
        return index % tabs.size();
    }

    @Override
    protected BaseFragment createFragment(int pos) {

        FragmentPageBean cur = tabs.get(getTabIndex(pos));

        BaseFragment fragment = null;
        try {
            fragment = (BaseFragment) cur.getFragmentClass().newInstance();
            fragment.setArguments(cur.getBundle());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        return tabs.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return tabs.get(getTabIndex(position)).getTitle();
    }

}
