/*
 * Opens the detail page (the sliding menu) or closes it when it is open.
 */
package com.calrilio.piqiu.activitys;

import android.view.View;

class MenuOpenClickListener implements View.OnClickListener {

    final MainActivity activity;

    MenuOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.slidingMenu.toggleMenu();
    }

}
