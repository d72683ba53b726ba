/*
 * Shows the bottom bar's close button while the detail page is open, and hides it when it closes.
 */
package com.calrilio.piqiu.activitys;

import com.calrilio.piqiu.view.menu.VerticalSlidingMenu;

class MenuStateListener implements VerticalSlidingMenu.OnMenuOpenStateChangeListener {

    final MainActivity activity;

    MenuStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(boolean opened) {
        activity.bottomLayout.setColosMenuOnClickListener(opened ? new MenuOpenClickListener(activity) : null);
    }

}
