/*
 * Drives a once-a-second countdown to the next midnight, shown on today's row of the monthly
 * antique list. Message 1 computes a fresh time span and starts the ticks. Message 0 decrements
 * the seconds, rebuilds countdownText, refreshes the row at selectedIndex and queues itself again
 * one second later. When the seconds drop below zero it sends message 1, so the span is recomputed
 * instead of borrowing from the minutes.
 */
package com.calrilio.piqiu.fragments;

import android.os.Handler;
import android.os.Message;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.util.TimeUtils;

import java.util.Calendar;

class CountdownHandler extends Handler {
    final MonthAntiqueListFragment fragment;

    CountdownHandler(MonthAntiqueListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 1: recompute the time left until midnight, 0: tick the countdown by one second
        if (msg.what == 1) {
            this.fragment.countdown = null;
            Calendar current = Calendar.getInstance();
            current.setTimeInMillis(System.currentTimeMillis());
            // The next midnight is the target, e.g. at 22:30:15 that leaves 1 h 29 m 45 s.
            current.set(Calendar.HOUR_OF_DAY, 0);
            current.set(Calendar.MINUTE, 0);
            current.set(Calendar.SECOND, 0);
            // Calendar is lenient by default, so adding one to DAY_OF_MONTH rolls into the next
            // month, e.g. the 31st becomes the 1st of the following month.
            current.set(Calendar.DAY_OF_MONTH, current.get(Calendar.DAY_OF_MONTH) + 1);
            this.fragment.countdown = TimeUtils.getTimeSpan(System.currentTimeMillis(), current.getTimeInMillis());
            // Removing any pending 0 before sending one keeps a single tick chain alive, so two
            // chains never count down at double speed.
            this.fragment.handler.removeMessages(0);
            this.fragment.handler.sendEmptyMessage(0);
        } else if (msg.what == 0 && this.fragment.countdown != null) {
            this.fragment.countdown.seconds = this.fragment.countdown.seconds - 1;
            // For example, 00:05:00 ticks to 00:04 with -1 seconds, which triggers a recompute
            // rather than being displayed.
            if (this.fragment.countdown.seconds < 0) {
                this.fragment.handler.sendEmptyMessage(1);
                return;
            }
            this.fragment.countdownText = this.fragment.getString(R.string.hint_countdown, String.format("%02d", this.fragment.countdown.hours), String.format("%02d", this.fragment.countdown.minutes), String.format("%02d", this.fragment.countdown.seconds));
            // Only the selected row is rebound, and it reads the countdownText built just above.
            this.fragment.getAdapter().notifyItemChanged(this.fragment.selectedIndex);
            this.fragment.handler.removeMessages(0);
            this.fragment.handler.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
