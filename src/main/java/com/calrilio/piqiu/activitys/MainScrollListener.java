/*
 * Passes the sliding menu's scroll offset and its full range to the title and bottom bars.
 */
package com.calrilio.piqiu.activitys;

import android.view.View;

import com.calrilio.piqiu.view.menu.VerticalSlidingMenu;

class MainScrollListener implements VerticalSlidingMenu.OnScrollChangeListener {

    final MainActivity activity;

    MainScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(View view, int l, int t, int oldl, int oldt) {
        int range = activity.slidingMenu.getAllowScrollY();
        activity.titleLayout.onMainContentScrollChange(t, range);
        activity.bottomLayout.onMainContentScrollChange(t, range);
    }

}
