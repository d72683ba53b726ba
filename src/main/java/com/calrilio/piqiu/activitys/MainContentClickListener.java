/*
 * A tap on the main content area opens the detail page.
 */
package com.calrilio.piqiu.activitys;

import android.view.View;

class MainContentClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainContentClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.slidingMenu.openMenu(true);
    }

}
