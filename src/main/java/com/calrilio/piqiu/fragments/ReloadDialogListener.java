/*
 * Dialog button handler that asks the daily antique fragment to load its latest antiques again,
 * whichever button index was clicked.
 */
package com.calrilio.piqiu.fragments;

import android.content.DialogInterface;

class ReloadDialogListener implements DialogInterface.OnClickListener {
    final DayAntiqueFragment fragment;

    ReloadDialogListener(DayAntiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.loadLatestAntiques();
    }
}
