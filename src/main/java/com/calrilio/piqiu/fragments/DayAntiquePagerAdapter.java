/*
 * Pager adapter with a single page, which is the fragment's inner viewPager stretched to fill the
 * outer container. instantiateItem attaches that view and returns it as the page key, destroyItem
 * detaches it, and isViewFromObject matches by equality.
 */
package com.calrilio.piqiu.fragments;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class DayAntiquePagerAdapter extends PagerAdapter {
    final DayAntiqueFragment fragment;

    DayAntiquePagerAdapter(DayAntiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.fragment.viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this.fragment.viewPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.fragment.viewPager);
    }

    @Override
    public int getCount() {
        // The count is fixed at one, so the outer pager never pages; it only hosts the inner
        // pager.
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
