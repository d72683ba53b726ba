/*
 * Forwards each offset the bounce pager reports to the fragment's listener as onPageChanged(dx),
 * and does nothing while no listener is attached.
 */
package com.calrilio.piqiu.fragments;

import com.calrilio.piqiu.view.widget.BounceBackViewPager.OnPageDiff;

class PageDiffListener implements OnPageDiff {
    final DayAntiqueFragment fragment;

    PageDiffListener(DayAntiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDiff(int dx) {
        if (this.fragment.listener != null) {
            this.fragment.listener.onPageChanged(dx);
        }
    }
}
