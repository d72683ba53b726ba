/*
 * Dialog button handler that opens the month antique activity from the daily antique fragment's
 * activity, passing the fixed value 273 whichever button was pressed.
 */
package com.calrilio.piqiu.fragments;

import android.content.DialogInterface;

import com.calrilio.piqiu.activitys.MouthAntiqueActivity;

class OpenMonthAntiqueListener implements DialogInterface.OnClickListener {
    final DayAntiqueFragment fragment;

    OpenMonthAntiqueListener(DayAntiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MouthAntiqueActivity.start(this.fragment.getActivity(), 273);
    }
}
