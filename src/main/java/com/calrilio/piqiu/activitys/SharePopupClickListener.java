/*
 * Title share button: opens the share popup for the item shown.
 */
package com.calrilio.piqiu.activitys;

import android.view.Gravity;
import android.view.View;

import com.calrilio.piqiu.view.SharedPopupWindow;

class SharePopupClickListener implements View.OnClickListener {

    final MainActivity activity;

    SharePopupClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Before any item is loaded a tap does nothing, since the popup needs the item to share.
        if (activity.currentAntique != null) {
            // The popup is anchored to the tapped view's window at the bottom edge, and share
            // outcomes go to the activity's shareListener.
            new SharedPopupWindow(activity, activity.shareListener, activity.currentAntique).showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

}
