/*
 * Reloads the antiques for the date of the fragment's current antique on every message, whatever
 * its what code, so currentAntique must be non-null when a message arrives.
 */
package com.calrilio.piqiu.fragments;

import android.os.Handler;
import android.os.Message;

class DateRefreshHandler extends Handler {
    final DayAntiqueFragment fragment;

    DateRefreshHandler(DayAntiqueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        this.fragment.loadAntiquesFor(this.fragment.currentAntique.getDate());
    }
}
