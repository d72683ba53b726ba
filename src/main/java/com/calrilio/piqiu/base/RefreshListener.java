/*
 * Bridges the pull-to-refresh gesture to BaseRecycleViewFragment.refresh(), which restarts loading
 * from page 1.
 */
package com.calrilio.piqiu.base;

import android.support.v4.widget.pullToRefreshLayout;

class RefreshListener implements pullToRefreshLayout.OnRefreshListener {
    final BaseRecycleViewFragment fragment;

    RefreshListener(final BaseRecycleViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
