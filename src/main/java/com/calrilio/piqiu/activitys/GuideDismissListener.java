/*
 * Closes the first-run guide for good: the pref stops it showing again and the overlay is removed.
 */
package com.calrilio.piqiu.activitys;

import android.view.View;

import com.calrilio.piqiu.prefs.PrefsHelper;
import com.calrilio.piqiu.util.StatusViewHelper;

class GuideDismissListener implements View.OnClickListener {

    final MainActivity activity;
    private final View guide;

    GuideDismissListener(MainActivity activity, View guide) {
        this.activity = activity;
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        PrefsHelper.putBoolean(activity, "show_main_guide", false);
        StatusViewHelper.removeFromParent(guide);
    }

}
