/*
 * Dialog button handler that repeats one loadDate call with the date, direction and flag captured
 * when it was built. This way a retry asks for exactly what the failed request asked for.
 */
package com.calrilio.piqiu.fragments;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final DayAntiqueFragment fragment;
    private final String date;
    private final String direction;
    private final boolean current;

    RetryDialogListener(DayAntiqueFragment fragment, String date, String direction, boolean current) {
        this.fragment = fragment;
        this.date = date;
        this.direction = direction;
        this.current = current;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.loadDate(this.date, this.direction, this.current);
    }
}
