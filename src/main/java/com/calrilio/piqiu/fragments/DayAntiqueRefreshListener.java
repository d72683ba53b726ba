/*
 * When the bounce pager starts refreshing, this listener reloads the fragment's current date with
 * an empty direction.
 */
package com.calrilio.piqiu.fragments;

import com.calrilio.piqiu.view.widget.BounceBackViewPager.onRefreshingListener;

class DayAntiqueRefreshListener implements onRefreshingListener {
    final DayAntiqueFragment fragment;

    DayAntiqueRefreshListener(DayAntiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshing() {
        // SpecifiedDateLoadHandler clears fromRefresh after every reply, so while the flag is set
        // no second reload starts.
        if (!this.fragment.fromRefresh) {
            this.fragment.loadDate(this.fragment.currentDate, "", true);
        }
    }
}
