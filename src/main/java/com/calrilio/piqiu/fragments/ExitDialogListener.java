/*
 * Dialog button handler that finishes the activity hosting the daily antique fragment, whichever
 * button index it receives.
 */
package com.calrilio.piqiu.fragments;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final DayAntiqueFragment fragment;

    ExitDialogListener(DayAntiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.getActivity().finish();
    }
}
